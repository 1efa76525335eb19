#!/usr/bin/env bash
# usage: prune.sh <worktree>  — moves every holding/ file back into src/, then compiles and
# (from a clean target/classes each round, so no class of a held file is left to compile against)
# moves the files with errors (and then those that fail because of them) back to holding/ until the build passes.
# An optional second argument lists files (paths under src/main/java) known to fail: they stay in holding/ from the start.
W=${1:?worktree}; HOLD=${2:-/dev/null}; cd "$W" || exit 1
L=${PRUNE_LOG:-/tmp/prune-$(basename $W).log}; : > $L
(cd holding/src/main/java 2>/dev/null && find . -type f) | while read f; do mkdir -p src/main/java/$(dirname $f); git mv holding/src/main/java/$f src/main/java/$f; done
sort -u "$HOLD" | while read f; do [ -f src/main/java/$f ] && mkdir -p holding/src/main/java/$(dirname $f) && git mv src/main/java/$f holding/src/main/java/$f; done
for round in $(seq 1 40); do
  rm -rf target/classes; mvn -q -o -f build/app/pom.xml compile -Dkotlin.compiler.daemon=false > $L.build 2>&1
  files=$( { grep -oE "file://$W/src/main/java/[^:]+\.kt" $L.build | sed "s#file://$W/##"; grep -oE "$W/src/main/java/[^:]+\.java" $L.build | sed "s#$W/##"; } | sort -u)
  cp $L.build $L.build.$round; n=$(echo "$files" | grep -c .)
  echo "round $round: $n files $(date +%T)" >> $L
  if [ "$n" = 0 ]; then grep -q 'BUILD FAILURE\|ERROR' $L.build && echo "failed without files" >> $L; break; fi
  for f in $files; do h=holding/$f; mkdir -p $(dirname $h); git mv $f $h; done
done
echo done >> $L
