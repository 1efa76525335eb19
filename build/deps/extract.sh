#!/usr/bin/env bash
# Unpacks each AAR in $1 into $2/<name>/ and rewrites the three things in newer AARs' resources
# that Debian's aapt (Android 10) rejects.
set -euo pipefail
src=$1 out=$2
mkdir -p "$out"
for aar in "$src"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$out/$name
  [ "$dir/.done" -nt "$aar" ] && continue
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  [ -f "$dir/classes.jar" ] || (cd "$dir" && mkdir -p empty && jar cf classes.jar -C empty . && rmdir empty)
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
      -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
  fi
  touch "$dir/.done"
done
