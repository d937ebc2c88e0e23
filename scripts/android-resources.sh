#!/usr/bin/env bash
# Run by the build (pom.xml) in target/: extracts each copied AAR's classes onto the class path,
# then aapt builds R and the resource APK from the app's res and every AAR's res. Robolectric
# finds that APK through com/android/tools/test_config.properties.
# Arguments: the project folder, aapt's framework-res.apk.
set -euo pipefail
project=$1 framework=$2

extract() { # AAR folder, where their classes go
  mkdir -p "$2"
  for a in "$1"/*.aar; do
    d=aar/$(basename "$a" .aar)
    mkdir -p "$d"
    (cd "$d" && jar xf "../../$a")
    if [ -f "$d/classes.jar" ]; then (cd "$2" && jar xf "../$d/classes.jar"); fi
  done
}
extract aar-main classes
extract aar-test test-classes

# Each AAR's classes use their own package's R.
res=() packages=dlab.germanstates
for a in aar-main/*.aar; do
  d=aar/$(basename "$a" .aar)
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M "$project/src/main/AndroidManifest.xml" \
  -S "$project/src/main/res" "${res[@]}" -I "$framework" --extra-packages "$packages" \
  -J generated-sources/r -F resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=dlab.germanstates\n' \
  "$PWD/resources.ap_" "$project/src/main/AndroidManifest.xml" > test-classes/com/android/tools/test_config.properties
