#!/usr/bin/env python3
"""Flatten deps.txt into pom.xml's generated block: walks POMs like Gradle (highest wins,
g:a:v roots are pins, g:*:v aligns a group), type from each POM's packaging. Not run by the build."""
import os, re, sys, threading, urllib.request, xml.etree.ElementTree as ET
from collections import defaultdict
from concurrent.futures import ThreadPoolExecutor

REPO = 'https://repo.maven.apache.org/maven2'
LOCAL = os.path.expanduser('~/.m2/repository')
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
QUAL = {'alpha': -5, 'a': -5, 'beta': -4, 'b': -4, 'milestone': -3, 'm': -3, 'rc': -2, 'cr': -2,
        'snapshot': -1, '': 0, 'ga': 0, 'final': 0, 'release': 0, 'sp': 1}

def vkey(v):
    ks = [(1, int(t), '') if t.isdigit() else (0, QUAL.get(t.lower(), 2), t.lower())
          for t in re.findall(r'\d+|[A-Za-z]+', v)]
    return ks + [(0, 0, '')] * (12 - len(ks))

def unrange(v):
    if not v or v[0] not in '[(': return v
    lo, _, hi = v.strip('[]()').split('],')[0].partition(',')
    return (lo or hi).strip()

def fetch(g, a, v):
    path = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
    f = os.path.join(LOCAL, path)
    if not os.path.exists(f):
        try: data = urllib.request.urlopen(f'{REPO}/{path}', timeout=60).read()
        except Exception: return None
        os.makedirs(os.path.dirname(f), exist_ok=True)
        tmp = f'{f}.{threading.get_ident()}.tmp'
        with open(tmp, 'wb') as o: o.write(data)
        os.replace(tmp, f)
    root = ET.parse(f).getroot()
    for e in root.iter(): e.tag = e.tag.split('}')[-1]
    return root

POMS = {}
def t(e, n, d=None):
    x = e.findtext(n) if e is not None else None
    return x.strip() if x is not None else d

def pom(g, a, v):
    """-> dict(packaging, props, mgmt {(g,a): v}, deps [(g,a,v)]) or None"""
    k = (g, a, v)
    if k in POMS: return POMS[k]
    r = fetch(g, a, v)
    if r is None: POMS[k] = None; return None
    par = r.find('parent')
    pp = pom(t(par, 'groupId'), t(par, 'artifactId'), t(par, 'version')) if par is not None else None
    props = dict(pp['props']) if pp else {}
    props.update({e.tag: (e.text or '').strip() for e in (r.find('properties') or [])})
    props.update({'project.version': v, 'version': v, 'pom.version': v, 'project.groupId': g,
                  'project.artifactId': a, 'project.parent.version': t(par, 'version') if par is not None else v})
    def sub(s):
        for _ in range(5): s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
        return s
    mgmt = dict(pp['mgmt']) if pp else {}
    for d in r.findall('dependencyManagement/dependencies/dependency'):
        dg, da, dv = sub(t(d, 'groupId')), sub(t(d, 'artifactId')), unrange(sub(t(d, 'version', '')))
        if t(d, 'scope') == 'import':
            b = pom(dg, da, dv)
            if b: mgmt.update({x: y for x, y in b['mgmt'].items() if x not in mgmt})
        else: mgmt[(dg, da)] = dv
    deps = list(pp['deps']) if pp else []
    for d in r.findall('dependencies/dependency'):
        if t(d, 'scope', 'compile') not in ('compile', 'runtime') or t(d, 'optional') == 'true' or t(d, 'classifier'): continue
        dg, da = sub(t(d, 'groupId')), sub(t(d, 'artifactId'))
        dv = unrange(sub(t(d, 'version', ''))) or mgmt.get((dg, da))
        if dv: deps.append((dg, da, dv))
        else: print(f'warning: {g}:{a}:{v} -> {dg}:{da} has no version', file=sys.stderr)
    POMS[k] = dict(packaging=t(r, 'packaging', 'jar'), props=props, mgmt=mgmt, deps=deps)
    return POMS[k]

def main():
    pins, align, roots = {}, {}, []
    for line in open(os.path.join(ROOT, 'deps.txt')):
        line = line.split('#')[0].strip()
        if not line: continue
        g, a, v = line.split(':')
        if a == '*': align[g] = v
        else: pins[(g, a)] = v; roots.append((g, a))
    req, sel = defaultdict(set), {}
    pool = ThreadPoolExecutor(16)
    def choose(ga):
        if ga in pins: return pins[ga]
        if ga[0] in align and pom(*ga, align[ga[0]]): return align[ga[0]]
        return max(req[ga], key=vkey)
    todo = []
    def want(ga, v):
        req[ga].add(v)
        new = choose(ga)
        if sel.get(ga) != new: sel[ga] = new; todo.append(ga)
    for ga in roots: want(ga, pins[ga])
    while todo:
        batch, todo[:] = list(dict.fromkeys(todo)), []
        for ga, p in zip(batch, pool.map(lambda ga: pom(*ga, sel[ga]), batch)):
            if p is None: sys.exit(f'error: cannot fetch POM {ga[0]}:{ga[1]}:{sel[ga]}')
            for dg, da, dv in p['deps']: want((dg, da), dv)
    seen, stack = set(), list(roots)
    while stack:
        ga = stack.pop()
        if ga in seen: continue
        seen.add(ga); stack += [(dg, da) for dg, da, _ in pom(*ga, sel[ga])['deps']]
    for ga in sorted(pins):
        hi = max(req[ga], key=vkey)
        if vkey(hi) > vkey(pins[ga]): print(f'note: {ga[0]}:{ga[1]} pinned at {pins[ga]}, {hi} requested', file=sys.stderr)
    ex = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
    lines = []
    for g, a in sorted(seen):
        pk = pom(g, a, sel[(g, a)])['packaging']
        ty = '' if pk in ('jar', 'bundle') else f'<type>{pk}</type>'
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{sel[(g, a)]}</version>{ty}{ex}</dependency>')
    pf = os.path.join(ROOT, 'pom.xml')
    text = open(pf).read()
    b, e = '<!-- BEGIN generated deps -->', '<!-- END generated deps -->'
    i, j = text.index(b) + len(b), text.index(e)
    open(pf, 'w').write(text[:i] + '\n' + '\n'.join(lines) + '\n    ' + text[j:])
    print(f'{len(lines)} artifacts ({sum("<type>aar" in l for l in lines)} aar) written to pom.xml')

if __name__ == '__main__':
    main()
