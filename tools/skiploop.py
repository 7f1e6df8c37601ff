#!/usr/bin/env python3
"""Usage: python3 tools/skiploop.py [REPO_DIR] [--nokapt]
Compiles (mvn -o compile), adds every source file that has a compile error to
tools/skipped-sources.txt, repeats until the build is green. Prints what it added."""
import re, subprocess, sys, os
args = [a for a in sys.argv[1:] if not a.startswith('--')]
os.chdir(args[0] if args else '.')
kapt = '-Dkapt.phase=none' if '--nokapt' in sys.argv else '-Dkapt.phase=process-sources'
SK = 'tools/skipped-sources.txt'
logf = os.path.abspath('target/skiploop.log')
import shutil
for rnd in range(40):
    # stale classes from an earlier round would hide errors: compile from scratch each round
    for d in ('target/classes', 'target/kaptStubs', 'target/generated-sources/kapt', 'target/kaptIncrementalData'):
        shutil.rmtree(d, ignore_errors=True)
    r = subprocess.run(['mvn', '-B', '-o', '-ntp', 'compile', kapt], capture_output=True, text=True)
    log = r.stdout + r.stderr
    os.makedirs('target', exist_ok=True)
    open(logf, 'w').write(log)
    if 'BUILD SUCCESS' in log:
        print('green after', rnd, 'rounds', flush=True); break
    files = set()
    errors = '\n'.join(l for l in log.splitlines() if l.startswith('[ERROR]'))
    for m in re.finditer(r'target/app-src/([^\s:]+\.(?:kt|java))', errors):
        files.add(m.group(1))
    files.discard('co/meldalix/android/R.java')
    for m in re.finditer(r'kaptStubs/compile/([^\s:]+)\.java', errors):
        stub = m.group(1)
        for c in (stub + '.kt', re.sub(r'Kt$', '', stub) + '.kt'):
            if os.path.exists('src/main/java/' + c):
                files.add(c)
    cur = [l.rstrip('\n') for l in open(SK)]
    have = {l.split('#')[0].strip() for l in cur}
    new = sorted(f for f in files if f not in have)
    if not new:
        print('build fails outside the app sources; see', logf, flush=True); sys.exit(1)
    lines = sorted(set(cur) | set(new))
    open(SK, 'w').write('\n'.join(l for l in lines if l.strip()) + '\n')
    print('round', rnd, 'skipped', ' '.join(new), flush=True)
