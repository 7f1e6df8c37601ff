#!/usr/bin/env python3
"""Copies src/main/java to target/app-src for the compilers, leaving out co/meldalix/android/R.java
(aapt's R replaces it) and every file named in tools/skipped-sources.txt (paths relative to
src/main/java; '#' starts a comment)."""
import os, shutil, sys

root, out = sys.argv[1], sys.argv[2]
src = os.path.join(root, 'src', 'main', 'java')
skip = {'co/meldalix/android/R.java'}
for line in open(os.path.join(root, 'tools', 'skipped-sources.txt'), encoding='utf-8'):
    line = line.split('#', 1)[0].strip()
    if line:
        skip.add(line)
shutil.rmtree(out, ignore_errors=True)
n = 0
for d, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), src).replace(os.sep, '/')
        if rel in skip:
            continue
        os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
        shutil.copy2(os.path.join(d, f), os.path.join(out, rel))
        n += 1
print('app sources: %d copied, %d skipped' % (n, len(skip)))
