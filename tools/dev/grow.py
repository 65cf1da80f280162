#!/usr/bin/env python3
"""grow.py: bring in every out file whose in-tree references are all in the build (or are candidates
themselves, closed under that rule), then peel. Repeats while the build grows. Run inside a checkout."""
import json, os, subprocess, sys
repo = subprocess.check_output(['git', 'rev-parse', '--show-toplevel'], text=True).strip()
os.chdir(repo)
p = 'tools/out-of-build.txt'
def count_in():
    lines = [l for l in open(p).read().split('\n') if l and not l.startswith('#')]
    return len(lines)
for it in range(4):
    gj = '/tmp/graph-%s.json' % os.path.basename(repo)
    subprocess.run([sys.executable, 'tools/dev/graph.py', repo + '/src/main/java', gj], check=True, stdout=subprocess.DEVNULL)
    g = json.load(open(gj))['graph']
    lines = open(p).read().split('\n')
    reasoned = {l.split('#')[0].strip() for l in lines if l and not l.startswith('#') and '#' in l}
    out = {l.split('#')[0].strip() for l in lines if l and not l.startswith('#')}
    cand = {f for f in out if f not in reasoned}
    # remove candidates that reach a reasoned-out file or a file outside the tree list
    changed = True
    while changed:
        changed = False
        for f in list(cand):
            if any((d in out and d not in cand) for d in g.get(f, ())):
                cand.discard(f); changed = True
    before = count_in()
    keep = [l for l in lines if l and (l.startswith('#') or l.split('#')[0].strip() not in cand)]
    open(p, 'w').write('\n'.join(keep) + '\n')
    print('grow %d: %d candidates' % (it, len(cand)), flush=True)
    if not cand: break
    subprocess.run([sys.executable, 'tools/dev/peel.py'])
    after = count_in()
    print('out before %d, after %d' % (before, after), flush=True)
    if after >= before: break
