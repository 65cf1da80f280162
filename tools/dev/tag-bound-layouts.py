#!/usr/bin/env python3
"""Adds android:tag="layout/<name>_0" to the root element of every bound layout that lacks a tag.

The data-binding mappers (unnamed/GeneratedDataBinderMapper, unnamed/LayoutBinderMapper) compare
the root view's tag with "layout/<name>_0" before they build a binding. This reads those strings
and edits src/main/res/layout/<name>.xml only where the root element has no android:tag; nothing
else in the file changes. Run from the repository root (or pass it as the first argument).
Prints what it did; --dry-run only reports.
"""
import os
import re
import sys

MAPPERS = ("src/main/java/unnamed/GeneratedDataBinderMapper.java",
           "src/main/java/unnamed/LayoutBinderMapper.java")
TAG_RE = re.compile(r'"layout/([a-z0-9_]+)_0"')


def root_start_tag(text):
    """(start, end) of the root element's start tag: end is the index of its closing '>'."""
    i = 0
    while True:
        i = text.index("<", i)
        if text.startswith("<?", i):
            i = text.index("?>", i) + 2
        elif text.startswith("<!--", i):
            i = text.index("-->", i) + 3
        elif text.startswith("<!", i):
            i = text.index(">", i) + 1
        else:
            break
    j, quote = i + 1, None
    while True:
        c = text[j]
        if quote:
            if c == quote:
                quote = None
        elif c in "\"'":
            quote = c
        elif c == ">":
            return i, j
        j += 1


def add_tag(text, name):
    """The text with the tag added, or None when the root already has a tag (or can't take one)."""
    start, end = root_start_tag(text)
    head = text[start:end]
    element = re.match(r"<([\w.:-]+)", head).group(1)
    if element in ("layout", "merge"):
        return None
    if re.search(r"\sandroid:tag\s*=", head):
        return None
    attr = 'android:tag="layout/%s_0"' % name
    close = end - 1 if text[end - 1] == "/" else end
    body = text[start:close]
    lines = body.split("\n")
    if len(lines) > 1:
        # One attribute per line: the new one goes last, with the indent of the others.
        indent = re.match(r"\s*", lines[-1]).group(0) if lines[-1].strip() else re.match(r"\s*", lines[1]).group(0)
        stripped = body.rstrip()
        tail = body[len(stripped):]
        return text[:start] + stripped + "\n" + indent + attr + tail + text[close:]
    stripped = body.rstrip()
    return text[:start] + stripped + " " + attr + body[len(stripped):] + text[close:]


def main(argv):
    dry = "--dry-run" in argv
    args = [a for a in argv if a != "--dry-run"]
    top = args[0] if args else "."
    names = []
    for m in MAPPERS:
        with open(os.path.join(top, m), encoding="utf-8") as f:
            for name in TAG_RE.findall(f.read()):
                if name not in names:
                    names.append(name)
    added = tagged = missing = skipped = 0
    for name in names:
        path = os.path.join(top, "src/main/res/layout", name + ".xml")
        if not os.path.exists(path):
            print("no layout file:", name)
            missing += 1
            continue
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = add_tag(text, name)
        if new is None:
            start, end = root_start_tag(text)
            if re.search(r"\sandroid:tag\s*=", text[start:end]):
                tagged += 1
            else:
                print("root takes no tag:", name)
                skipped += 1
            continue
        if not dry:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)
        print("tagged:", name)
        added += 1
    print("%d layouts named; %d tagged now, %d had a tag, %d files missing, %d skipped"
          % (len(names), added, tagged, missing, skipped))


if __name__ == "__main__":
    main(sys.argv[1:])
