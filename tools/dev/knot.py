#!/usr/bin/env python3
"""knot.py [WORKTREE]: the start knot as javac sees it. Links every Java file of the tree (all but '# reason'
entries of the out list) + stubs + R into /tmp/knot-<wt>/src, compiles the start seeds with -sourcepath (javac pulls
in exactly the files it needs), adds the Kotlin files those reach (crude graph) and the Java files the Kotlin files
reach, to a fixpoint. Output in /tmp/knot-<wt>/: files.txt (knot, Java+Kotlin), errors.txt (file<TAB>line<TAB>msg),
counts.txt, javac.log (full). Kotlin errors: run census-kt.sh and filter by files.txt."""
import os, re, sys, subprocess, json
top = sys.argv[1] if len(sys.argv) > 1 else subprocess.check_output(['git','rev-parse','--show-toplevel'],text=True).strip()
os.chdir(top); wt = os.path.basename(top); K = '/tmp/knot-' + wt
subprocess.run(['rm','-rf',K]); os.makedirs(K + '/src'); os.makedirs(K + '/out')
if not os.path.exists('target/compile-classpath.txt'):
    subprocess.run('mvn -B -q -o dependency:build-classpath -Dmdep.outputFile=target/compile-classpath.txt -Dmdep.includeScope=compile', shell=True)
reasons = set()
for l in open('tools/out-of-build.txt'):
    if '#' in l and not l.startswith('#'): reasons.add(l.split('#')[0].strip())
kt = set()
for root, pre in (('src/main/java', ''), ('stubs', ''), ('target/generated-sources/r', '')):
    for d, _, fs in os.walk(root):
        for f in fs:
            p = os.path.join(d, f); r = os.path.relpath(p, root)
            if root == 'src/main/java' and r in reasons: continue
            if f.endswith('.kt'): kt.add(r); continue
            if not f.endswith('.java'): continue
            dst = os.path.join(K, 'src', r); os.makedirs(os.path.dirname(dst), exist_ok=True)
            if not os.path.exists(dst): os.symlink(os.path.abspath(p), dst)
gj = '/tmp/graph-%s.json' % wt
subprocess.run([sys.executable, os.path.dirname(os.path.abspath(__file__)) + '/graph.py', top + '/src/main/java', gj], check=True, stdout=subprocess.DEVNULL)
g = json.load(open(gj))['graph']
seeds = {'ar/bramevan/SplashScreen.java', 'ar/bramevan/custom/welcome/WelcomeActivity.java', 'ar/bramevan/MacroAppCompatActivity.java'}
kseeds = {'ar/bramevan/ApplicationContext.kt', 'ar/bramevan/MacroActivityBase.kt', 'ar/bramevan/DeepLinkHandlerActivity.kt', 'ar/bramevan/MyFirebaseMessagingService.kt'}
extra = os.path.dirname(os.path.abspath(__file__)) + '/knot-extra-seeds.txt'
if os.path.exists(extra):
    for x in open(extra).read().split():
        (kseeds if x.endswith('.kt') else seeds).add(x)
cp = 'target/classes:' + open('target/compile-classpath.txt').read().strip()
while True:
    # kotlin closure over crude graph from kt seeds + kt reached by java set
    ks = set(); todo = list(kseeds)
    while todo:
        f = todo.pop()
        if f in ks or f not in g: continue
        ks.add(f); todo.extend(x for x in g[f] if x.endswith('.kt'))
    jfromk = {x for f in ks for x in g.get(f, []) if x.endswith('.java') and x not in reasons}
    new = jfromk - seeds
    seeds |= new
    subprocess.run(['rm','-rf',K + '/out']); os.makedirs(K + '/out')
    with open(K + '/seeds.txt', 'w') as fh: fh.write('\n'.join(K + '/src/' + s for s in sorted(seeds) if os.path.exists(K + '/src/' + s)))
    with open(K + '/javac.log', 'w') as log:
        subprocess.run(['javac','-J-Xmx4g','-proc:none','-nowarn','-encoding','UTF-8','-Xmaxerrs','1000000','-XDshould-stop.ifError=FLOW',
                        '-verbose','-d',K + '/out','-sourcepath',K + '/src','-cp',cp,'@' + K + '/seeds.txt'], stdout=log, stderr=log)
    txt = open(K + '/javac.log', errors='replace').read()
    java = set()
    for p in re.findall(r'\[parsing started \w+FileObject\[([^\]]+)\]', txt):
        p = p.replace(K + '/src:', K + '/src/')
        for pre in (K + '/src/', top + '/src/main/java/'):
            if p.startswith(pre) and os.path.exists('src/main/java/' + p[len(pre):]): java.add(p[len(pre):])
    kreach = {x for f in java if f in g for x in g[f] if x.endswith('.kt')}
    if kreach <= kseeds: break
    kseeds |= kreach
files = sorted(java | ks)
open(K + '/files.txt', 'w').write('\n'.join(files) + '\n')
errs = []
for m in re.finditer(r'^(?:' + re.escape(K) + r'/src/|' + re.escape(top) + r'/src/main/java/)([^:]+\.java):(\d+): error: (.*)$', txt, re.M):
    if os.path.exists('src/main/java/' + m.group(1)): errs.append('\t'.join(m.groups()))
open(K + '/errors.txt', 'w').write('\n'.join(errs) + '\n')
import collections
c = collections.Counter(e.split('\t')[0] for e in errs)
open(K + '/counts.txt', 'w').write(''.join('%7d %s\n' % (v, k) for k, v in c.most_common()))
print('knot: %d Java + %d Kotlin files; %d javac errors in %d files; %s/errors.txt' % (len(java), len(ks), len(errs), len(c), K))
# real errors: drop the noise of Kotlin classes that javac can't see
kt = set()
for root in ('src/main/java', 'stubs'):
    for d, _, fs in os.walk(root):
        for f in fs:
            if f.endswith('.kt'):
                kt.add(f[:-3])
                kt.update(re.findall(r'\b(?:class|object|interface)\s+([A-Z]\w*)', open(os.path.join(d, f), errors='replace').read()))
lines = txt.split('\n'); real = []
for i, l in enumerate(lines):
    m = re.match(r'^(?:' + re.escape(K) + r'/src/|' + re.escape(top) + r'/src/main/java/)([^:]+\.java):(\d+): error: (.*)$', l)
    if not m or not os.path.exists('src/main/java/' + m.group(1)): continue
    msg = m.group(3); ctx = ' '.join(lines[i + 1:i + 5]); noise = False
    sm = re.search(r'symbol:\s+(?:class|variable|method) (\w+)', ctx)
    loc = re.search(r'location: (?:class|variable \w+ of type|interface) ([\w.]+)', ctx)
    if msg.startswith('package ') and msg.endswith('does not exist') and msg.split()[1].split('.')[-1] in kt: noise = True
    if sm and sm.group(1) in kt: noise = True
    if loc and loc.group(1).split('.')[-1] in kt: noise = True
    if not noise: real.append('\t'.join(m.groups()))
open(K + '/real-errors.txt', 'w').write('\n'.join(real) + '\n')
c = collections.Counter(e.split('\t')[0] for e in real)
open(K + '/real-counts.txt', 'w').write(''.join('%7d %s\n' % (v, k) for k, v in c.most_common()))
print('real (not Kotlin-class noise): %d errors in %d files; %s/real-errors.txt' % (len(real), len(c), K))
