#!/usr/bin/env python3
"""Lays out the sources in the build: src/main/java + stubs/java minus excluded-sources.txt -> target/src-in.
When a file leaves the build, the app's compiled classes are dropped (AAR and R classes stay) so none outlives its source."""
import json, os, re, shutil, sys

root, build = sys.argv[1], sys.argv[2]
out, classes = os.path.join(build, 'src-in'), os.path.join(build, 'classes')
excluded = set()
lst = os.path.join(root, 'excluded-sources.txt')
if os.path.exists(lst):
    for line in open(lst, encoding='utf-8'):
        line = line.split('#')[0].strip()
        if line: excluded.add(os.path.normpath(line))

want = {}
for base in ('src/main/java', 'stubs/java'):
    top = os.path.join(root, base)
    for d, _, files in os.walk(top):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), top)
            if base == 'stubs/java' or rel not in excluded: want[rel] = os.path.join(d, f)

copied = removed = 0
for d, dirs, files in os.walk(out, topdown=False):
    for f in files:
        p = os.path.join(d, f)
        if os.path.relpath(p, out) not in want: os.remove(p); removed += 1
    if d != out and not os.listdir(d): os.rmdir(d)
for rel, src in want.items():
    dst, s = os.path.join(out, rel), os.stat(src)
    try:
        t = os.stat(dst)
        if t.st_size == s.st_size and t.st_mtime_ns == s.st_mtime_ns: continue
    except FileNotFoundError:
        os.makedirs(os.path.dirname(dst), exist_ok=True)
    shutil.copy2(src, dst); copied += 1
if removed and os.path.isdir(classes):
    f = os.path.join(build, 'android/extracted.json')
    keep = {n for v in json.load(open(f)).values() for n in v} if os.path.exists(f) else set()
    for d, _, files in os.walk(classes):
        for c in files:
            rel = os.path.relpath(os.path.join(d, c), classes).replace(os.sep, '/')
            if c.endswith('.class') and rel not in keep and not re.fullmatch(r'R(\$\w+)?\.class', c): os.remove(os.path.join(d, c))
missing = [e for e in excluded if not os.path.exists(os.path.join(root, 'src/main/java', e))]
print(f'sources: {len(want)} in build, {len(excluded)} excluded, {copied} copied, {removed} removed'
      + (f'; {len(missing)} excluded paths do not exist, e.g. {sorted(missing)[0]}' if missing else ''))
