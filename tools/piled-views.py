#!/usr/bin/env python3
"""Lists, per layout, the children of a ConstraintLayout with no vertical constraint (they pile up at its top).
Usage: tools/piled-views.py [src/main/res/layout | FILE.xml ...]; -h also lists those with no horizontal one."""
import os, sys, xml.etree.ElementTree as ET
A = '{http://schemas.android.com/apk/res-auto}'
N = '{http://schemas.android.com/apk/res/android}'
CL = {'androidx.constraintlayout.widget.ConstraintLayout'}
HELPERS = {'androidx.constraintlayout.widget.' + h for h in ('Guideline', 'Barrier', 'Group')}
V = ['Top_toTopOf', 'Top_toBottomOf', 'Bottom_toBottomOf', 'Bottom_toTopOf', 'Baseline_toBaselineOf', 'Circle']
H = ['Start_toStartOf', 'Start_toEndOf', 'End_toEndOf', 'End_toStartOf', 'Left_toLeftOf', 'Left_toRightOf',
     'Right_toRightOf', 'Right_toLeftOf', 'Circle']

def loose(path, horizontal):
    out = []
    for parent in ET.parse(path).getroot().iter():
        if parent.tag not in CL:
            continue
        keys = H if horizontal else V
        free = [child.get(N + 'id') or child.get('layout') or child.tag.split('.')[-1] for child in parent
                if child.tag not in HELPERS and not any(child.get(A + 'layout_constraint' + k) for k in keys)]
        # one child alone at the top piles over nothing
        if len(free) > (0 if horizontal else 1):
            out += free
    return out

args = [a for a in sys.argv[1:] if a != '-h'] or ['src/main/res/layout']
paths = []
for a in args:
    paths += sorted(os.path.join(a, f) for f in os.listdir(a) if f.endswith('.xml')) if os.path.isdir(a) else [a]
for p in paths:
    v = loose(p, False)
    if v:
        print('%s: no vertical constraint: %s' % (os.path.basename(p), ' '.join(v)))
    if '-h' in sys.argv[1:]:
        h = loose(p, True)
        if h:
            print('%s: no horizontal constraint: %s' % (os.path.basename(p), ' '.join(h)))
