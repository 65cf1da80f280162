#!/usr/bin/env python3
"""Dev tool (not run by the build). Crude in-tree reference graph: file -> in-tree files it references (same package, imports, FQNs)."""
import os, re, sys, json, collections
root = sys.argv[1] if len(sys.argv) > 1 else '/work/main/src/main/java'
files = []
for d, _, fs in os.walk(root):
    for f in fs:
        if f.endswith('.java') or f.endswith('.kt'):
            files.append(os.path.relpath(os.path.join(d, f), root))
pkg_of = {}
cls = collections.defaultdict(dict)   # pkg -> simple -> file
text = {}
for f in files:
    s = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
    s2 = re.sub(r'//[^\n]*|/\*.*?\*/', '', s, flags=re.S)
    s2 = re.sub(r'"(?:\\.|[^"\\])*"', '""', s2)
    text[f] = s2
    m = re.search(r'^\s*package\s+([\w.]+)', s2, re.M)
    p = m.group(1) if m else ''
    pkg_of[f] = p
    for t in re.findall(r'\b(?:class|interface|enum|object|@interface|record)\s+([A-Z][\w$]*)', s2):
        if '$' not in t: cls[p].setdefault(t, f)
    base = os.path.basename(f).split('.')[0]
    if '$' not in base: cls[p].setdefault(base, f)
graph = {}
for f in files:
    s = text[f]; p = pkg_of[f]
    imps = re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)(\.\*)?', s, re.M)
    names = set(re.findall(r'\b([A-Z]\w*)\b', s))
    deps = set()
    explicit = {}
    wild = []
    for imp, star in imps:
        if star: wild.append(imp)
        else:
            q, _, n = imp.rpartition('.')
            explicit[n] = (q, n)
            # import of nested/static: q may be a class
            if q in cls and n in cls[q]: deps.add(cls[q][n])
            else:
                q2, _, n2 = q.rpartition('.')
                if q2 in cls and n2 in cls[q2]: deps.add(cls[q2][n2])
    for n in names:
        if n in explicit: continue
        if n in cls.get(p, {}): deps.add(cls[p][n]); continue
        for w in wild:
            if n in cls.get(w, {}): deps.add(cls[w][n]); break
    for q, n in re.findall(r'\b((?:[a-z]\w*\.)+)([A-Z]\w*)', s):
        q = q[:-1]
        if n in cls.get(q, {}): deps.add(cls[q][n])
    deps.discard(f)
    graph[f] = sorted(deps)
out = sys.argv[2] if len(sys.argv) > 2 else '/tmp/graph.json'
json.dump({'graph': graph, 'pkg': pkg_of}, open(out, 'w'))
print(len(files), sum(len(v) for v in graph.values()))
