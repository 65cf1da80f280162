#!/usr/bin/env bash
# census.sh [WORKTREE]: javac over EVERY Java file of the tree (all but the '# reason' entries of the out list),
# ignoring Kotlin (references to Kotlin classes show up as cannot-find-symbol noise), so each file's own errors
# show even when its neighbours don't compile. Needs one `mvn generate-sources` in the checkout first.
# Output: /tmp/census-<wt>/errors.txt (file<TAB>line<TAB>message) and a per-file count in counts.txt.
set -u
top=${1:-$(git rev-parse --show-toplevel)}; cd "$top"
c=/tmp/census-$(basename "$top"); rm -rf "$c"; mkdir -p "$c/out"
[ -s target/compile-classpath.txt ] || mvn -B -q -o dependency:build-classpath -Dmdep.outputFile=target/compile-classpath.txt -Dmdep.includeScope=compile >/dev/null
(cd src/main/java && find . -name '*.java' | sed 's#^\./##' | sort) > "$c/all.txt"
grep '#' tools/out-of-build.txt | grep -v '^#' | sed 's/[[:space:]]*#.*//' | sort -u > "$c/reasons.txt"
comm -23 "$c/all.txt" "$c/reasons.txt" | sed 's#^#src/main/java/#' > "$c/files.txt"
find stubs target/generated-sources/r -name '*.java' >> "$c/files.txt"
timeout 900 javac -J-Xmx4g -proc:none -nowarn -encoding UTF-8 -Xmaxerrs 1000000 -XDshould-stop.ifError=FLOW -d "$c/out" \
  -cp "target/classes:$(cat target/compile-classpath.txt)" @"$c/files.txt" > "$c/javac.log" 2>&1
grep -E '^src/main/java/.*\.java:[0-9]+: error:' "$c/javac.log" | sed -E 's#^src/main/java/([^:]+):([0-9]+): error: (.*)#\1\t\2\t\3#' > "$c/errors.txt"
cut -f1 "$c/errors.txt" | sort | uniq -c | sort -rn > "$c/counts.txt"
echo "census: $(wc -l < "$c/errors.txt") errors in $(wc -l < "$c/counts.txt") files of $(wc -l < "$c/files.txt"); $c/errors.txt"
