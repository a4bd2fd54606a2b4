#!/bin/sh
# Runs aapt over the app's res with every library's res (app first, so it wins), writes R for the app and for each
# library package, the resource APK, and the Robolectric config that points at them.
set -e
root="$1"; target="$2"; libs="$3"
framework=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$framework" ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi
gen="$target/generated-sources/r"; out="$target/aapt"
rm -rf "$gen"; mkdir -p "$gen" "$out" "$target/classes/com/android/tools"
set -- -S "$root/src/main/res"
for d in "$libs"/*/res; do [ -d "$d" ] && set -- "$@" -S "$d"; done
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "$@" -A "$root/src/main/assets" \
  -I "$framework" -J "$gen" --output-text-symbols "$out" -F "$out/resources.ap_"
python3 "$root/build/lib_r.py" "$out/R.txt" "$libs" "$gen"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.fenteno.digital.odometer.gps.steptracker.pedometer.atech
PROPS
