#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt: R classes for the app and for every AAR package
# (their code loads <package>.R at run time), the resource package Robolectric loads, and the
# test config that points Robolectric at both.
set -euo pipefail
root=$1 aars=$2
out=$root/target
gen=$out/generated-sources/aapt
mkdir -p "$gen" "$out/generated-test-resources/com/android/tools"
res=() pkgs=(io.intercom.android com.facebook.stetho live.stream.theq.theqkit se.velrivik.pitch)
# resources that Android 10's aapt cannot read, and that no screen of the app uses
skip=" places intercom-sdk-base intercom-sdk "
for d in "$aars"/*/; do
  case "$skip" in *" $(basename "$d") "*) continue;; esac
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
# Debian's aapt (Android 10) knows no navigation/ resource folder: the graphs go in as xml/ files,
# each named under the navigation type by an alias, which Resources.getXml resolves.
staged=$out/res-staged
rm -rf "$staged" && cp -r "$root/src/main/res" "$staged"
if [ -d "$staged/navigation" ]; then
  mkdir -p "$staged/xml" "$staged/values"
  { echo '<resources>'
    for f in "$staged"/navigation/*.xml; do
      n=$(basename "$f" .xml); mv "$f" "$staged/xml/$n.xml"
      echo "  <item type=\"navigation\" name=\"$n\">@xml/$n</item>"
    done
    echo '</resources>'; } > "$staged/values/navigation_aliases.xml"
  rmdir "$staged/navigation"
fi
# the app's bundled data files (src/main/assets), read through AssetManager
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'se.velrivik.pitch.kbfc' | paste -sd:)
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$staged" "${res[@]}" "${assets[@]}" \
  -J "$gen" -F "$out/resources.ap_" --extra-packages "$extra"
cat > "$out/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=se.velrivik.pitch.kbfc
PROPS
