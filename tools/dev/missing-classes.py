#!/usr/bin/env python3
"""missing-classes.py [CENSUS_DIR]: from census javac.log, missing class symbols with the files that use them."""
import re, sys, collections
d = sys.argv[1] if len(sys.argv) > 1 else '/tmp/census-main'
cls = collections.defaultdict(set); cur = None
for l in open(d + '/javac.log'):
    m = re.match(r'^src/main/java/([^:]+):\d+: error:', l)
    if m: cur = m.group(1); continue
    m = re.match(r'\s+symbol:\s+class\s+(\S+)', l)
    if m and cur: cls[m.group(1)].add(cur)
with open(d + '/missing-classes.tsv', 'w') as f:
    for k, v in sorted(cls.items(), key=lambda kv: -len(kv[1])):
        f.write('%d\t%s\t%s\n' % (len(v), k, ' '.join(sorted(v))))
print(d + '/missing-classes.tsv', len(cls))
