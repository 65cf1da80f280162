#!/usr/bin/env bash
# integ.sh [WORKTREE]: a real Maven compile of the start knot (Kotlin, then javac), without changing the checkout's
# out list for good. Kotlin files of the knot that fail are left out (iteratively) so javac's true errors show.
# Output: /tmp/integ-<wt>/kotlin.txt (file<TAB>line<TAB>msg), javac.txt, kt-left-out.txt. Takes ~5 min.
set -u
top=${1:-$(git rev-parse --show-toplevel)}; cd "$top"; wt=$(basename "$top"); o=/tmp/integ-$wt; rm -rf $o; mkdir -p $o
python3 tools/dev/knot.py "$top" > /dev/null
cp tools/out-of-build.txt $o/out-list.bak
python3 - "$top" <<'PY'
import sys
knot=set(open('/tmp/knot-%s/files.txt' % sys.argv[1].rstrip('/').split('/')[-1]).read().split())
lines=open('tools/out-of-build.txt').read().splitlines(True)
keep=[l for l in lines if ('#' in l and not l.startswith('#')) or l.split('#')[0].strip() not in knot]
open('tools/out-of-build.txt','w').write(''.join(keep))
PY
: > $o/kt-left-out.txt; : > $o/kotlin.txt
for i in 1 2 3 4; do
  MAVEN_OPTS=${MAVEN_OPTS:--Xmx4g} timeout 1200 mvn -B -o compile > $o/mvn.log 2>&1
  grep -E '^\[ERROR\] file:.*\.kt:' $o/mvn.log | sed -E 's#.*compile-src/([^:]+):([0-9]+):[0-9]+ (.*)#\1\t\2\t\3#' | sort -u > $o/kt-round.txt
  [ -s $o/kt-round.txt ] || break
  cat $o/kt-round.txt >> $o/kotlin.txt
  cut -f1 $o/kt-round.txt | sort -u | tee -a $o/kt-left-out.txt >> tools/out-of-build.txt
done
grep -E '^\[ERROR\] .*compile-src/.*\.java:\[' $o/mvn.log | sed -E 's#^\[ERROR\] .*compile-src/([^:]+):\[([0-9]+),[0-9]+\] (.*)#\1\t\2\t\3#' | sort -u > $o/javac.txt
cp $o/out-list.bak tools/out-of-build.txt
echo "integ: Kotlin $(wc -l < $o/kotlin.txt) errors ($(wc -l < $o/kt-left-out.txt) files left out), javac $(wc -l < $o/javac.txt) errors in $(cut -f1 $o/javac.txt | sort -u | wc -l) files; $o/"
