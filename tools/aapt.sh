#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go into
# target/classes, their res is merged with src/main/res by aapt into R classes for the app and
# every library package, and into the resource apk that Robolectric loads.
# Usage: tools/aapt.sh [build directory, default target]
set -euo pipefail
cd "$(dirname "$0")/.."
out=${1:-target}
aars=${AARS:-$out/aars}
rm -rf "$out/aar" "$out/generated-sources/r"
mkdir -p "$out/aar" "$out/classes" "$out/generated-sources/r"
res=(-S src/main/res)
pkgs=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/aar/$name"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 1 reads ids declared as <item type="id">, not as <id>
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/app.ap_"
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_custom_package=com.torteren.clone.copy.old.phone.data.app
android_resource_apk=$(realpath "$out/app.ap_")
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_merged_assets=$(realpath -m src/main/assets)
PROPS
