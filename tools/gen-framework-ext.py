#!/usr/bin/env python3
"""Dev-time generator (run once, commit its output): an 'android' extension
package for aapt 1.

Debian's aapt links against the API-29 framework-res.apk and cannot read
android-all's API-35 resources.arsc.  Resources from newer AARs (and any
apktool-decoded res) use framework resources added after API 29
(android:lStar, @android:color/system_neutral1_600, ...).  This reads both
resources.arsc files, takes every PUBLIC framework resource of API 35 that
API 29 lacks, and writes res/values/*.xml + public.xml pinning each to its
real id.  `aapt package -x` turns that into a second package 0x01 'android'
which aapt accepts beside framework-res.apk:  -I framework-res.apk -I ext.apk

usage: gen-framework-ext.py ANDROID_ALL_JAR FRAMEWORK_RES_APK OUTDIR
"""
import struct, sys, zipfile, os
from xml.sax.saxutils import escape

RES_STRING_POOL, RES_TABLE, RES_TABLE_PACKAGE, RES_TABLE_TYPE, RES_TABLE_TYPE_SPEC = 0x1, 0x2, 0x200, 0x201, 0x202
RES_TABLE_STAGED_ALIAS = 0x206   # API 33+: staged id -> finalized (SDK) id
SPEC_PUBLIC = 0x40000000
FLAG_SPARSE, FLAG_OFFSET16 = 0x1, 0x2
ENTRY_COMPLEX, ENTRY_COMPACT = 0x1, 0x8

def string_pool(b, off):
    typ, hsz, size = struct.unpack_from("<HHI", b, off)
    count, style_count, flags, str_start, style_start = struct.unpack_from("<IIIII", b, off + 8)
    utf8 = flags & 0x100
    offs = struct.unpack_from("<%dI" % count, b, off + hsz)
    out = []
    base = off + str_start
    for o in offs:
        p = base + o
        if utf8:
            n = b[p]; p += 1
            if n & 0x80: p += 1
            n = b[p]; p += 1
            if n & 0x80: n = ((n & 0x7f) << 8) | b[p]; p += 1
            out.append(b[p:p + n].decode("utf-8", "replace"))
        else:
            n = struct.unpack_from("<H", b, p)[0]; p += 2
            if n & 0x8000: n = ((n & 0x7fff) << 16) | struct.unpack_from("<H", b, p)[0]; p += 2
            out.append(b[p:p + 2 * n].decode("utf-16le", "replace"))
    return out

def parse(arsc):
    """-> {(type, name): {'id', 'public', 'attr': {format, enums/flags}}} for package 0x01"""
    b = arsc
    typ, hsz, size = struct.unpack_from("<HHI", b, 0)
    assert typ == RES_TABLE
    off = hsz
    raw, all_alias, canonical_specs = [], {}, {}
    while off < size:
        ctyp, chsz, csz = struct.unpack_from("<HHI", b, off)
        if ctyp == RES_TABLE_PACKAGE:
            pkg_id = struct.unpack_from("<I", b, off + 8)[0]
            type_str_off, _, key_str_off = struct.unpack_from("<III", b, off + 8 + 4 + 256)
            types = string_pool(b, off + type_str_off)
            keys = string_pool(b, off + key_str_off)
            p = off + chsz
            specs = {}
            entries = {}   # resid -> (name, flags, value-or-bag)
            alias = {}
            while p < off + csz:
                t, th, ts = struct.unpack_from("<HHI", b, p)
                if t == RES_TABLE_STAGED_ALIAS:
                    cnt = struct.unpack_from("<I", b, p + 8)[0]
                    for i in range(cnt):
                        st, fin = struct.unpack_from("<II", b, p + th + 8 * i)
                        alias[st] = fin
                elif t == RES_TABLE_TYPE_SPEC:
                    tid = b[p + 8]; n = struct.unpack_from("<I", b, p + 12)[0]
                    specs[tid] = struct.unpack_from("<%dI" % n, b, p + th)
                elif t == RES_TABLE_TYPE:
                    tid, tflags = b[p + 8], b[p + 9]
                    n, estart = struct.unpack_from("<II", b, p + 12)
                    idx_off = p + th
                    pairs = []
                    if tflags & FLAG_SPARSE:
                        for i in range(n):
                            ei, eo = struct.unpack_from("<HH", b, idx_off + 4 * i)
                            pairs.append((ei, eo * 4))
                    elif tflags & FLAG_OFFSET16:
                        for i in range(n):
                            eo = struct.unpack_from("<H", b, idx_off + 2 * i)[0]
                            if eo != 0xffff: pairs.append((i, eo * 4))
                    else:
                        for i in range(n):
                            eo = struct.unpack_from("<I", b, idx_off + 4 * i)[0]
                            if eo != 0xffffffff: pairs.append((i, eo))
                    for ei, eo in pairs:
                        e = p + estart + eo
                        esz, eflags = struct.unpack_from("<HH", b, e)
                        rid = (pkg_id << 24) | (tid << 16) | ei
                        if eflags & ENTRY_COMPACT:
                            key = esz; name = keys[key]
                            if rid not in entries: entries[rid] = (name, None)
                            continue
                        key = struct.unpack_from("<I", b, e + 4)[0]
                        name = keys[key]
                        bag = None
                        if eflags & ENTRY_COMPLEX:
                            parent, cnt = struct.unpack_from("<II", b, e + 8)
                            bag = []
                            q = e + esz
                            for _ in range(cnt):
                                mname = struct.unpack_from("<I", b, q)[0]
                                vsize, _, dtype, data = struct.unpack_from("<HBBI", b, q + 4)
                                bag.append((mname, dtype, data))
                                q += 4 + vsize
                        if rid not in entries or (bag and entries[rid][1] is None):
                            entries[rid] = (name, bag)
                p += ts
            for rid, (name, bag) in entries.items():
                tid = (rid >> 16) & 0xff; ei = rid & 0xffff
                flags = specs.get(tid, ())[ei] if ei < len(specs.get(tid, ())) else 0
                raw.append((types[tid - 1], name, rid, bool(flags & SPEC_PUBLIC), bag))
            all_alias.update(alias)
            if len(specs) > len(canonical_specs):
                canonical_specs = {types[tid - 1]: tid for tid in sorted(specs, reverse=True)}
        off += csz
    res = {}
    for tname, name, rid, public, bag in raw:
        if (rid >> 24) != 0x01: continue
        if (rid >> 16) & 0xff != canonical_specs.get(tname):
            # API 33+ stages new public resources in extra types; the SDK (android.R)
            # uses the finalized id from the staged-alias chunk.  Unfinalized: skip.
            if rid not in all_alias: continue
            rid = all_alias[rid]
        if (tname, name) in res and res[(tname, name)]["bag"] and not bag: continue
        res[(tname, name)] = {"id": rid, "public": public, "bag": bag}
    id_names = {v["id"]: k[1] for k, v in res.items() if k[0] == "id"}
    id_names.update({rid: name for tname, name, rid, public, bag in raw if tname == "id"})
    for v in res.values():
        v["id_names"] = id_names
    return res

JAVA_KEYWORDS = set("""abstract assert boolean break byte case catch char class const continue default do double
else enum extends final finally float for goto if implements import instanceof int interface long native new
package private protected public return short static strictfp super switch synchronized this throw throws
transient try void volatile while true false null""".split())

FORMATS = [(0x01, "reference"), (0x02, "string"), (0x04, "integer"), (0x08, "boolean"), (0x10, "color"),
           (0x20, "float"), (0x40, "dimension"), (0x80, "fraction")]
ENUM, FLAGS = 0x10000, 0x20000

def attr_xml(name, info):
    fmt, kids = 0xffff, []
    for mname, dtype, data in info["bag"] or []:
        if mname == 0x01000000: fmt = data
        elif mname >> 24 == 0x01 and (mname >> 16) & 0xff == 0x02 or mname >> 24 == 0x01 and mname in info["id_names"]:
            kids.append((info["id_names"].get(mname), data))
    names = [n for bit, n in FORMATS if fmt & bit]
    kind = "enum" if fmt & ENUM else "flag" if fmt & FLAGS else None
    attrs = ' format="%s"' % "|".join(names) if names else ""
    # aapt 1 turns enum/flag names into id symbols and rejects Java keywords
    kids = [(k, v) for k, v in kids if k and k not in JAVA_KEYWORDS]
    if kind and kids:
        body = "".join('\n    <%s name="%s" value="0x%x"/>' % (kind, k, v & 0xffffffff) for k, v in kids if k)
        return '  <attr name="%s"%s>%s\n  </attr>' % (name, attrs, body)
    return '  <attr name="%s"%s/>' % (name, attrs or ' format="reference|string|integer|boolean|color|float|dimension|fraction"')

PLACEHOLDER = {
    "color": '<color name="%s">#00000000</color>', "dimen": '<dimen name="%s">0dp</dimen>',
    "string": '<string name="%s"></string>', "integer": '<integer name="%s">0</integer>',
    "bool": '<bool name="%s">false</bool>', "fraction": '<item type="fraction" name="%s">0%%</item>',
    "id": '<item type="id" name="%s"/>', "style": '<style name="%s" parent=""/>',
    "drawable": '<drawable name="%s">#00000000</drawable>', "array": '<array name="%s"/>',
    "plurals": '<plurals name="%s"><item quantity="other">x</item></plurals>',
}

def main():
    jar, fw, out = sys.argv[1:4]
    new = parse(zipfile.ZipFile(jar).read("resources.arsc"))
    old = parse(zipfile.ZipFile(fw).read("resources.arsc"))
    add = sorted(((t, n), v) for (t, n), v in new.items() if v["public"] and (t, n) not in old)
    os.makedirs(os.path.join(out, "res", "values"), exist_ok=True)
    with open(os.path.join(out, "AndroidManifest.xml"), "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    body, pub, skipped = [], [], []
    for (t, n), v in add:
        if t == "attr":
            body.append(attr_xml(n, v))
        elif t in PLACEHOLDER:
            body.append("  " + PLACEHOLDER[t] % escape(n))
        else:
            skipped.append("%s/%s" % (t, n)); continue
        pub.append('  <public type="%s" name="%s" id="0x%08x"/>' % (t, n, v["id"]))
    with open(os.path.join(out, "res", "values", "ext.xml"), "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- generated by tools/gen-framework-ext.py: public framework resources of API 35 missing from API 29 -->\n<resources>\n%s\n</resources>\n' % "\n".join(body))
    with open(os.path.join(out, "res", "values", "public.xml"), "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % "\n".join(pub))
    by_type = {}
    for (t, n), v in add: by_type[t] = by_type.get(t, 0) + 1
    print("added:", by_type, "skipped (file types):", len(skipped), skipped[:8])

main()
