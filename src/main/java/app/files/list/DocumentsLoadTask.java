package app.files.list;

import android.os.AsyncTask;

/**
 * Builds the folder adapter off the main thread and attaches it on the main thread, since views
 * may only be touched there.
 */
public class DocumentsLoadTask extends AsyncTask<Void, Void, Void> {

    public final FileListFragment owner;

    public DocumentsLoadTask(FileListFragment fragment) {
        this.owner = fragment;
    }


    @Override
    public Void doInBackground(Void... voids) {

       // Writes the fragment's field from a worker thread; it is read only in onPostExecute, after
       // this returns.
       owner.adapter = owner.new FileAdapter(owner.files);

        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        owner.recyclerView.setAdapter(owner.adapter);
    }
}
