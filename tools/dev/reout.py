#!/usr/bin/env python3
"""reout.py BASE: files added since BASE that are in the build go back on the out list, except those that in-build
files reach (crude graph). Then run peel.py."""
import json, subprocess, sys
base = sys.argv[1]
added = subprocess.check_output(['git','diff','--name-only','--diff-filter=A',base,'HEAD','--','src/main/java'],text=True).split()
added = {a[len('src/main/java/'):] for a in added}
lines = open('tools/out-of-build.txt').read().splitlines()
out = {l.split('#')[0].strip() for l in lines if l and not l.startswith('#')}
newin = sorted(a for a in added if a not in out)
subprocess.run(['python3','tools/dev/graph.py','src/main/java','/tmp/graph-reout.json'],stdout=subprocess.DEVNULL,check=True)
g = json.load(open('/tmp/graph-reout.json'))['graph']
nset = set(newin)
inb = [f for f in g if f not in out and f not in nset]
need = set(); todo = [d for f in inb for d in g[f] if d in nset]
while todo:
    f = todo.pop()
    if f in need: continue
    need.add(f); todo.extend(d for d in g.get(f, []) if d in nset)
put = [f for f in newin if f not in need]
open('tools/out-of-build.txt','a').write(''.join(f + '\n' for f in put))
print('new files in build: %d; back out: %d; kept in (reached from the build): %d' % (len(newin), len(put), len(need)))
