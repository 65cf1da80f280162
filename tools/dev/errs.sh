#!/usr/bin/env bash
# errs.sh: compile (offline) in this checkout; full log in /tmp/errs-<worktree>.log; prints errors per file (top 40)
# and the total. Kotlin errors stop the build before javac runs: fix them first.
top=$(git rev-parse --show-toplevel); cd "$top"; log=/tmp/errs-$(basename "$top").log
MAVEN_OPTS=${MAVEN_OPTS:--Xmx3g} timeout 1500 mvn -B -o -q compile > "$log" 2>&1; rc=$?
grep -oE 'compile-src/[^ :\[]+\.(kt|java)|stubs/[^ :\[]+\.(kt|java)' "$log" | sort | uniq -c | sort -rn | head -40
echo "rc=$rc files-with-errors=$(grep -oE 'compile-src/[^ :\[]+\.(kt|java)' "$log" | sort -u | wc -l) log=$log"
