#!/usr/bin/env bash
# Run by Maven (generate-sources). Unpacks the AARs that Maven copied into target/aar: their classes (with the
# Kotlin module files) go into target/classes, so that javac, kotlinc and the tests see them; their res/ joins the
# app's res/ in one run of Debian's aapt, which writes R.java for the app and for every other package that uses R,
# and the resource APK that Robolectric reads (src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar-unpacked" "$target/generated-sources/r"
mkdir -p "$target/aar-unpacked" "$target/classes" "$target/generated-sources/r"
overlays=()
packages=(com.lorrotra com.wn.module_res com.unity3d.player com.android.launcher3 com.android.launcher3.icons io.bidmachine.rendering com.applovin.sdk)
for aar in "$target"/aar/*.aar; do
  dir="$target/aar-unpacked/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  if [ -d "$dir/res" ]; then
    # Debian's aapt (the first aapt) knows <item type="id"> but not the shorter <id> that newer AARs write.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name="\([^"]*\)"[^>]*\/>/<item type="id" name="\1"\/>/g' {} +
    # Nor android:lStar (API 31), which core declares in a styleable: that one declaration is dropped.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's#<attr name="android:lStar"/>##g' {} +
    # It also wants an id declared before a layout refers to it: a reference may declare it (@+id).
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    overlays+=(-S "$dir/res")
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res "${overlays[@]}" "${assets[@]}" -I "$framework" \
  -J "$target/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$target/resources.apk"
