#!/usr/bin/env python3
"""Dev tool (not part of the build): find the largest set of src/main/java files that compiles.
usage: peel.py [--start-all]   (run in a checkout; rewrites tools/out-of-build.txt)
Each round: mvn -o compile; files with errors go out, and with them every file that (by the crude
reference graph) references a file that is out. Stops when the compile is clean."""
import json, os, re, subprocess, sys
repo = subprocess.check_output(['git', 'rev-parse', '--show-toplevel'], text=True).strip()
os.chdir(repo)
gj = '/tmp/graph-%s.json' % os.path.basename(repo)
subprocess.run([sys.executable, 'tools/dev/graph.py', repo + '/src/main/java', gj], check=True,
               stdout=subprocess.DEVNULL)
g = json.load(open(gj))['graph']
rev = {}
for f, ds in g.items():
    for d in ds: rev.setdefault(d, set()).add(f)
listf = 'tools/out-of-build.txt'
lines = open(listf).read().split('\n')
header = [l for l in lines if l.startswith('#')]
keep_reason = {l.split('#')[0].strip(): l for l in lines if l and not l.startswith('#') and '#' in l}
out = set(keep_reason) if '--start-all' in sys.argv else {l.split('#')[0].strip() for l in lines if l and not l.startswith('#')}
def spread(bad):
    todo = list(bad); res = set()
    while todo:
        f = todo.pop()
        if f in res: continue
        res.add(f); todo.extend(rev.get(f, ()))
    return res
def write():
    with open(listf, 'w') as fh:
        fh.write('\n'.join(header) + '\n')
        for f in sorted(out): fh.write(keep_reason.get(f, f) + '\n')
out = spread(out)
rnd = 0
while True:
    rnd += 1
    write()
    r = subprocess.run(['mvn', '-B', '-o', '-q', 'compile'], capture_output=True, text=True,
                       env=dict(os.environ, MAVEN_OPTS=os.environ.get('MAVEN_OPTS', '-Xmx3g')))
    log = r.stdout + r.stderr
    open('/tmp/peel-%s.log' % os.path.basename(repo), 'w').write(log)
    bad = set(re.findall(r'compile-src/([^\s:\[]+\.(?:kt|java))', log))
    bad = {b for b in bad if b in g}
    print('round %d: rc=%d, %d files with errors, %d out' % (rnd, r.returncode, len(bad), len(out)), flush=True)
    if r.returncode == 0: break
    if not bad:
        print(log[-3000:]); sys.exit(1)
    out |= spread(bad)
write()
print('in the build: %d, out: %d' % (len(g) - len(out), len(out)))
