#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources: lays every source file of src/main/java that is in
# the build (all but those that tools/out-of-build.txt names) into target/compile-src as hard links,
# the source root of kotlinc and javac.  The sources themselves stay where they are.
# usage: stage-sources.sh BASEDIR BUILD_DIR
set -euo pipefail
base=$1 build=$2
src=$base/src/main/java
dest=$build/compile-src
list=$base/tools/out-of-build.txt
mkdir -p "$build"
(cd "$src" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | LC_ALL=C sort) > "$build/sources-all.txt"
sed -e 's/[[:space:]]*#.*$//' -e '/^$/d' "$list" | LC_ALL=C sort -u > "$build/sources-out.txt"
LC_ALL=C comm -23 "$build/sources-all.txt" "$build/sources-out.txt" > "$build/sources-in.txt"
rm -rf "$dest"
mkdir -p "$dest"
(cd "$src" && xargs -d '\n' -r cp --parents -l -t "$dest" < "$build/sources-in.txt" 2>/dev/null ||
              xargs -d '\n' -r cp --parents -p -t "$dest" < "$build/sources-in.txt")
echo "stage-sources: $(wc -l < "$build/sources-in.txt") files in the build, $(wc -l < "$build/sources-out.txt") still out"
