#!/usr/bin/env bash
# census-kt.sh [WORKTREE]: kotlinc over EVERY Kotlin file of the tree (with all Java sources visible), so each
# Kotlin file's own errors show. Output: /tmp/census-kt-<wt>/errors.txt (file<TAB>line<TAB>message), counts.txt.
# It swaps tools/out-of-build.txt for its '# reason' lines during the run and restores it.
set -u
top=${1:-$(git rev-parse --show-toplevel)}; cd "$top"
c=/tmp/census-kt-$(basename "$top"); rm -rf "$c"; mkdir -p "$c"
cp tools/out-of-build.txt "$c/out-list.bak"
grep '^#' "$c/out-list.bak" > tools/out-of-build.txt; grep -v '^#' "$c/out-list.bak" | grep '#' >> tools/out-of-build.txt
MAVEN_OPTS=${MAVEN_OPTS:--Xmx4g} timeout 1200 mvn -B -o compile > "$c/mvn.log" 2>&1
cp "$c/out-list.bak" tools/out-of-build.txt
grep -E '^\[ERROR\] file://.*compile-src/.*\.kt:[0-9]+:[0-9]+ ' "$c/mvn.log" | sed -E 's#^\[ERROR\] file://[^ ]*compile-src/([^:]+):([0-9]+):[0-9]+ (.*)#\1\t\2\t\3#' | sort -u > "$c/errors.txt"
cut -f1 "$c/errors.txt" | sort | uniq -c | sort -rn > "$c/counts.txt"
echo "census-kt: $(wc -l < "$c/errors.txt") errors in $(wc -l < "$c/counts.txt") Kotlin files; $c/errors.txt"
