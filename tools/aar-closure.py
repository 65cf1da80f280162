#!/usr/bin/env python3
"""Dev-time helper (not run by the build): compute the AAR closure of some
root coordinates the way Gradle would (highest version wins), reading POMs
from the local Maven repo and fetching missing ones with `mvn dependency:get`.
A dependency is an AAR when its own POM says <packaging>aar</packaging> (many
androidx/material POMs omit <type>aar</type>, so Maven itself would look for a
.jar).  Prints AARs and plain jars separately.
usage: aar-closure.py g:a:v [g:a:v ...]   (versions may be forced with g:a=v)
"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
M2 = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"

def vkey(v):
    parts = re.split(r"[.-]", v)
    out = []
    for p in parts:
        out.append((0, int(p)) if p.isdigit() else (-1, p))  # rc/alpha < release
    return out

def pom_path(g, a, v):
    return os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.pom")

def get_pom(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        subprocess.run(["mvn", "-q", "dependency:get", f"-Dartifact={g}:{a}:{v}:pom",
                        "-Dtransitive=false"], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    if not os.path.exists(p):
        return None
    return ET.parse(p).getroot()

def txt(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None

forced = {}
roots = []
for arg in sys.argv[1:]:
    if "=" in arg:
        ga, v = arg.split("=")
        forced[ga] = v
    else:
        g, a, v = arg.split(":")
        roots.append((g, a, v))

def walk(roots, forced):
    best, kind = {}, {}
    todo = list(roots)
    seen = set()
    while todo:
        g, a, v = todo.pop()
        ga = f"{g}:{a}"
        if ga in forced:
            v = forced[ga]
        if ga in best and vkey(best[ga]) >= vkey(v):
            continue
        best[ga] = v
        if (ga, v) in seen:
            continue
        seen.add((ga, v))
        root = get_pom(g, a, v)
        if root is None:
            kind[ga] = "MISSING"; continue
        kind[ga] = txt(root, "packaging") or "jar"
        if kind[ga] != "aar":
            continue            # Maven resolves plain jars' own transitives itself
        deps = root.find(NS + "dependencies")
        for d in (deps if deps is not None else []):
            scope = txt(d, "scope") or "compile"
            if scope not in ("compile", "runtime") or txt(d, "optional") == "true":
                continue
            dv = txt(d, "version")
            if not dv: continue
            dv = dv.strip("[]")
            todo.append((txt(d, "groupId"), txt(d, "artifactId"), dv))
    return best, kind

# highest version wins (as in Gradle); then walk again with those versions pinned
# so that dependencies only an older, superseded version asked for drop out
best, kind = walk(roots, forced)
while True:
    pinned = dict(best); pinned.update(forced)
    best2, kind = walk(roots, pinned)
    if best2 == best:
        break
    best = best2

for k in ("aar", "jar", "MISSING"):
    for ga in sorted(x for x in best if kind.get(x, "").startswith(k) or (k == "jar" and kind.get(x) not in ("aar", "MISSING"))):
        if k == "jar" and kind[ga] in ("aar", "MISSING"): continue
        print(f"{kind[ga]}\t{ga}:{best[ga]}")

# ---- pom snippets (POM=1): paste into pom.xml ----
if os.environ.get("POM"):
    print("\n<!-- AARs: the whole closure, flat; '*' exclusions because many of their POMs name AAR deps without <type>aar</type> -->")
    for ga in sorted(ga for ga in best if kind.get(ga) == "aar"):
        g, a = ga.split(":")
        print(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{best[ga]}</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    print("\n<!-- plain jars the AARs need (Maven resolves their own transitives) -->")
    for ga in sorted(ga for ga in best if kind.get(ga) not in ("aar", "MISSING")):
        g, a = ga.split(":")
        t = "<type>pom</type>" if kind[ga] == "pom" else ""   # Kotlin-multiplatform roots
        print(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{best[ga]}</version>{t}</dependency>")
