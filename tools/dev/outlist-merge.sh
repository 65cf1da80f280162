#!/usr/bin/env bash
# git merge driver for tools/out-of-build.txt: a file is out only if it is out on both sides; its line (and
# reason) is taken from our side, or from theirs when only theirs gives a reason.
# usage (driver): outlist-merge.sh %O %A %B   -> writes the result to %A
set -e
base=$1 ours=$2 theirs=$3
python3 - "$ours" "$theirs" <<'PY'
import sys
def read(p):
    hdr, ent = [], {}
    for l in open(p).read().split('\n'):
        if not l: continue
        if l.startswith('#'): hdr.append(l); continue
        ent[l.split('#')[0].strip()] = l
    return hdr, ent
h1, a = read(sys.argv[1]); h2, b = read(sys.argv[2])
keys = sorted(set(a) & set(b))
with open(sys.argv[1], 'w') as f:
    f.write('\n'.join(h1) + '\n')
    for k in keys:
        la, lb = a[k], b[k]
        f.write((lb if '  # ' in lb and '  # ' not in la else la) + '\n')
PY
