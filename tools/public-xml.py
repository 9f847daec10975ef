#!/usr/bin/env python3
"""Dev-time helper (not part of the build): rewrites src/main/res/values/public.xml so that aapt keeps
the resource ids of the first commit's R.java (git's root commit) for every resource that res/ defines.
anim is left out: aapt v1 needs attr at type 0x01, where the first commit had anim.
usage (from the project root): python3 tools/public-xml.py"""
import os, re, subprocess
root = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True, text=True).stdout.split()[-1]
r = subprocess.run(['git', 'show', root + ':src/main/java/com/dalmetro/dictionary/R.java'], capture_output=True, text=True, check=True).stdout
ids, cls = [], None
for line in r.splitlines():
    m = re.search(r'class (\w+) \{', line)
    if m: cls = m.group(1); continue
    m = re.search(r'int (\w+) = (0x[0-9a-f]+);', line)
    if m and cls != 'anim': ids.append((cls, m.group(1), m.group(2)))
res = 'src/main/res'
defined = set()
for d in os.listdir(res):
    t = d.split('-')[0]
    for f in os.listdir(os.path.join(res, d)):
        p = os.path.join(res, d, f)
        if t == 'values':
            if f == 'public.xml': continue
            x = open(p).read()
            for m in re.finditer(r'<(\w+)[^>]*\bname="([^"]+)"', x):
                tag, name = m.groups()
                typ = re.search(r'type="(\w+)"', m.group(0))
                tag = typ.group(1) if tag == 'item' and typ else tag
                tag = {'declare-styleable': 'styleable', 'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
                defined.add((tag, name.replace('.', '_')))
        else:
            defined.add((t, f.split('.')[0]))
        if t in ('layout',) or (t == 'values' and f != 'public.xml'):
            for m in re.finditer(r'@\+id/(\w+)', open(p).read()):
                defined.add(('id', m.group(1)))
names = {}
for d in os.listdir(os.path.join(res, 'values')):
    if d == 'public.xml': continue
    for m in re.finditer(r'<style name="([^"]+)"', open(os.path.join(res, 'values', d)).read()):
        names[m.group(1).replace('.', '_')] = m.group(1)
out = ['<?xml version="1.0" encoding="utf-8"?>',
       '<!-- Written by tools/public-xml.py: the first commit\'s R.java ids, for the resources that exist -->',
       '<resources>']
for cls, name, val in ids:
    if (cls, name) in defined:
        out.append('    <public type="%s" name="%s" id="%s"/>' % (cls, names.get(name, name) if cls == 'style' else name, val))
out.append('</resources>')
open(os.path.join(res, 'values', 'public.xml'), 'w').write('\n'.join(out) + '\n')
print('public.xml: %d of %d ids' % (len(out) - 4, len(ids)))
