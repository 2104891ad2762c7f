/*
 * Drives a single launch of the app. Runner adds shadow classes found by scanning source files,
 * and launchIntent picks the entry activity. start then builds activities in a chain, following
 * each one that finishes to the activity it started. After the looper idles, print walks the
 * visible view tree depth first. The screenshot is drawn from the latest dialog's window while it
 * is showing, otherwise from the activity's window, at the root view's laid-out size.
 */
package com.torteren.clone.copy.old.phone.data.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import device.DeviceProvider;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, with the device stand-ins (the shadows and the providers in
 * stubs/test/java), from the manifest's launcher entry or from the activity named by -Dactivity;
 * prints the visible texts of the screen it lands on with their view ids and writes a PNG
 * screenshot (-Dshot).
 * Not a test (no *Test name): run it with -Dtest=AppStart, see the README.
 */
@RunWith(AppStart.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** Robolectric's runner plus every @Implements shadow found under stubs/test/java. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected Config buildGlobalConfig() {
            // A relative path, so the run must start from the directory that holds
            // stubs/test/java.
            Path root = Paths.get("stubs/test/java");
            try (Stream<Path> files = Files.walk(root)) {
                Class<?>[] shadows = files.filter(f -> f.toString().endsWith(".java"))
                        .map(f -> root.relativize(f).toString().replaceAll("\\.java$", "").replace('/', '.'))
                        .map(Runner::load).filter(c -> c.isAnnotationPresent(Implements.class))
                        .toArray(Class<?>[]::new);
                // Starts from the inherited global config, so every inherited value is kept except
                // the shadows list that setShadows sets.
                return new Config.Builder(super.buildGlobalConfig()).setShadows(shadows).build();
            } catch (Exception e) {
                // Any I/O or class loading failure aborts the run instead of starting without the
                // shadows.
                throw new RuntimeException(e);
            }
        }

        private static Class<?> load(String name) {
            try {
                // Passing false loads the class without running its static initializers; only its
                // annotation is checked afterwards.
                return Class.forName(name, false, Runner.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * The manifest's first MAIN/LAUNCHER entry (PackageManager does not keep their order), or the
     * activity named by its full or simple name.
     */
    public static Intent launchIntent(String wanted) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        // Names the package manager resolves for MAIN/LAUNCHER, used only for membership.
        List<String> launchers = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            launchers.add(info.activityInfo.name);
        }
        // The package's activity list supplies the order, so the first match here wins.
        for (ActivityInfo info : pm.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES).activities) {
            // An empty name selects the first launcher. Otherwise a name matches in full or after
            // a dot, so "StartActivity" matches a name ending ".StartActivity", but "Activity"
            // alone does not match "RoleActivity".
            if (wanted.isEmpty() ? launchers.contains(info.name) : info.name.equals(wanted) || info.name.endsWith("." + wanted)) {
                // The intent keeps the MAIN action and LAUNCHER category, with the chosen class as
                // its component.
                return new Intent(launcher).setClassName(pkg, info.name);
            }
        }
        // Also thrown when wanted is empty and no activity is a launcher.
        throw new IllegalArgumentException("no activity " + wanted + " in the manifest");
    }

    @Test
    public void start() throws Exception {
        // Called before any activity is built.
        DeviceProvider.install();
        // -Dactivity defaults to empty, which selects the manifest's first launcher.
        Intent intent = launchIntent(System.getProperty("activity", ""));
        // A screen that forwards and finishes (the accepted privacy gate) hands over to the next.
        Activity activity = null;
        // Stops at the first activity that stays open, or at a finishing one that started nothing,
        // since getNextStartedActivity then returns null.
        while (intent != null) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            intent = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
        }
        // Runs the main-thread tasks queued during setup, so posted UI changes appear before
        // printing.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root);
        // Only a dialog still showing replaces the activity as the screenshot source; its texts
        // print after the activity's.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            root = dialog.getWindow().getDecorView();
            print(root);
        }
        // The default path target/app-start.png resolves against the working directory, and
        // missing parent directories are created.
        File shot = new File(System.getProperty("shot", "target/app-start.png")).getAbsoluteFile();
        shot.getParentFile().mkdirs();
        // Width and height come from the root's layout; the class's NATIVE graphics mode is what
        // makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // The quality argument is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot " + shot);
    }

    /**
     * Walks depth first in child order. A hidden view ends the walk for its whole subtree, since
     * isShown is false for any view with a hidden ancestor.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        // Only non-empty texts print; a TextView with id title and text Start prints "title:
        // Start", and one without an id prints "-: Start".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = "-";
            try {
                // NO_ID skips the lookup, and an id with no entry name keeps "-" through the empty
                // catch.
                id = view.getId() == View.NO_ID ? id : view.getResources().getResourceEntryName(view.getId());
            } catch (Exception noName) {
            }
            System.out.println(id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
