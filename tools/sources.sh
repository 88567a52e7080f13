#!/usr/bin/env bash
# Lays BUILDDIR/src/main, the tree the compilers read: a link to every .kt/.java file of src/main/java and stubs/,
# less the files listed in LIST (first-commit files not brought into the build yet).
set -eu
BASE=$(cd "${1:?usage: sources.sh BASEDIR BUILDDIR LIST}" && pwd)
OUT=${2:-$BASE/target}/src/main
LIST=${3:-$BASE/tools/not-yet-compiling.txt}
rm -rf "$OUT"; mkdir -p "$OUT"
for root in src/main/java stubs; do
  [ -d "$BASE/$root" ] || continue
  (cd "$BASE" && find "$root" -type f \( -name '*.kt' -o -name '*.java' \)) | while read -r f; do
    if [ -f "$LIST" ] && grep -qxF "$f" "$LIST"; then continue; fi
    rel=${f#"$root"/}
    mkdir -p "$OUT/$(dirname "$rel")"
    ln -s "$BASE/$f" "$OUT/$rel"
  done
done
echo "sources: $(find "$OUT" -type l | wc -l) files in the build"
