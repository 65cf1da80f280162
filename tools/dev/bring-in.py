#!/usr/bin/env python3
"""bring-in.py [--no-closure] PATH_OR_PREFIX... : take these files (and, unless --no-closure, every in-tree file
they reach) off tools/out-of-build.txt (entries carrying a '# reason' stay). Run inside a checkout."""
import json, os, subprocess, sys
repo = subprocess.check_output(['git', 'rev-parse', '--show-toplevel'], text=True).strip()
os.chdir(repo)
gj = '/tmp/graph-%s.json' % os.path.basename(repo)
subprocess.run([sys.executable, 'tools/dev/graph.py', repo + '/src/main/java', gj], check=True, stdout=subprocess.DEVNULL)
g = json.load(open(gj))['graph']
args = [a for a in sys.argv[1:] if not a.startswith('--')]
start = [f for f in g if any(f == a or f.startswith(a) for a in args)]
seen = set(); todo = list(start)
while todo:
    f = todo.pop()
    if f in seen: continue
    seen.add(f)
    if '--no-closure' not in sys.argv: todo.extend(g.get(f, ()))
p = 'tools/out-of-build.txt'
lines = open(p).read().split('\n')
keep = [l for l in lines if l and (l.startswith('#') or '#' in l or l.strip() not in seen)]
open(p, 'w').write('\n'.join(keep) + '\n')
print('brought in %d files (%d asked)' % (len([l for l in lines if l and not l.startswith('#')]) - len([l for l in keep if not l.startswith('#')]), len(start)))
