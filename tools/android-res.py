#!/usr/bin/env python3
"""Android step of the Maven build (generate-sources): AAR classes into target/classes, framework-ext.apk,
merged manifest, aapt2 compile/link, R classes (app + per AAR) compiled into target/classes, test_config."""
import argparse, hashlib, json, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

AND, TOOLS = 'http://schemas.android.com/apk/res/android', 'http://schemas.android.com/tools'
ET.register_namespace('android', AND)
ET.register_namespace('tools', TOOLS)
NAME, NODE = f'{{{AND}}}name', f'{{{TOOLS}}}node'
POOL = ThreadPoolExecutor(os.cpu_count() or 2)

def run(*cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode: sys.exit(f'android-res: failed: {" ".join(cmd[:3])} ...\n{p.stdout}{p.stderr}')
    return p.stdout

def tree_sig(*paths):
    out = []
    for top in paths:
        files = [top] if os.path.isfile(top) else sorted(os.path.join(d, f) for d, _, fs in os.walk(top) for f in fs)
        out += [(f, os.stat(f).st_mtime_ns) for f in files]
    return out

def pom_info(path):
    r = ET.parse(path).getroot()
    for e in r.iter(): e.tag = e.tag.split('}')[-1]
    g = (r.findtext('groupId') or r.findtext('parent/groupId')).strip()
    deps = [f"{d.findtext('groupId').strip().replace('${project.groupId}', g)}:{d.findtext('artifactId').strip()}"
            for d in r.findall('dependencies/dependency')]
    return g, deps

# ---------- AARs: unpack, macros, classes ----------
def inline_macros(res):
    files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
    macros = {}
    for f in files:
        if os.path.basename(os.path.dirname(f)).startswith('values'):
            macros.update(re.findall(r'<macro name="([^"]+)"\s*>(.*?)</macro>', open(f, encoding='utf-8').read(), re.S))
    if not macros: return
    for _ in range(5):
        macros = {k: re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), v.strip()) for k, v in macros.items()}
    for f in files:
        s = open(f, encoding='utf-8').read()
        t = re.sub(r'\s*<macro name="[^"]+"\s*>.*?</macro>', '', s, flags=re.S)
        t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        if t != s: open(f, 'w', encoding='utf-8').write(t)

def unpack(path, build):
    g, deps = pom_info(path[:-4] + '.pom')
    a = os.path.basename(os.path.dirname(os.path.dirname(path)))
    d = os.path.join(build, 'android/aars', f'{g}.{os.path.basename(path)[:-4]}')
    if not os.path.exists(d + '/.done'):
        shutil.rmtree(d, ignore_errors=True)
        zipfile.ZipFile(path).extractall(d)
        if os.path.isdir(d + '/res'): inline_macros(d + '/res')
        open(d + '/.done', 'w').close()
    m = os.path.join(d, 'AndroidManifest.xml')
    pkg = ET.parse(m).getroot().get('package') if os.path.exists(m) else None
    res = d + '/res' if os.path.isdir(d + '/res') and os.listdir(d + '/res') else None
    return dict(key=f'{g}:{a}', dir=d, name=os.path.basename(d), pkg=pkg, deps=deps, res=res)

def extract_classes(aar, classes):
    libs, names = os.path.join(aar['dir'], 'libs'), []
    jars = [os.path.join(aar['dir'], 'classes.jar')] + \
        ([os.path.join(libs, f) for f in sorted(os.listdir(libs)) if f.endswith('.jar')] if os.path.isdir(libs) else [])
    for j in filter(os.path.exists, jars):
        z = zipfile.ZipFile(j)
        ns = [n for n in z.namelist() if not n.endswith('/') and n != 'META-INF/MANIFEST.MF'
              and not n.endswith('module-info.class') and not n.startswith('META-INF/versions/')]
        z.extractall(classes, ns)
        names += ns
    return names

def order(aars):
    by, out, seen = {a['key']: a for a in aars}, [], set()
    def visit(a):
        if a['key'] in seen: return
        seen.add(a['key'])
        for k in a['deps']:
            if k in by: visit(by[k])
        out.append(a)
    for a in sorted(aars, key=lambda a: a['key']): visit(a)
    return out

# ---------- framework-ext.apk: public framework resources newer than framework-res.apk ----------
VALUE = dict(attr='<attr name="{}"/>', id='<item type="id" name="{}"/>', style='<style name="{}" parent=""/>',
             string='<string name="{}"></string>', color='<color name="{}">#00000000</color>',
             dimen='<dimen name="{}">0dp</dimen>', integer='<integer name="{}">0</integer>', bool='<bool name="{}">false</bool>',
             drawable='<drawable name="{}">#00000000</drawable>', fraction='<fraction name="{}">0%</fraction>')

def framework_ext(args, work):
    out = os.path.join(work, 'framework-ext.apk')
    sig = hashlib.sha1(repr(tree_sig(args.android_all, args.framework_res, __file__)).encode()).hexdigest()
    if os.path.exists(out + '.sig') and open(out + '.sig').read() == sig: return out
    have = set(re.findall(r'spec resource 0x\w+ android:(\w+)/(\S+):', run('aapt', 'dump', 'resources', args.framework_res)))
    dump = run('javap', '-constants', '-cp', args.android_all, *[f'android.R${t}' for t in VALUE])
    entries, typ = [], None
    for line in dump.splitlines():
        m = re.match(r'public final class android\.R\$(\w+)', line) or re.search(r'static final int (\w+) = (-?\d+);', line)
        if m and m.lastindex == 1: typ = m.group(1)
        elif m:
            name = m.group(1).replace('_', '.') if typ == 'style' else m.group(1)
            if (typ, name) not in have: entries.append((typ, name, int(m.group(2)) & 0xffffffff))
    ext = os.path.join(work, 'ext')
    shutil.rmtree(ext, ignore_errors=True)
    os.makedirs(ext + '/res/values')
    with open(ext + '/res/values/ext.xml', 'w') as f:
        f.write('<resources>\n' + ''.join(f'{VALUE[t].format(n)}<public type="{t}" name="{n}" id="0x{i:08x}"/>\n'
                                           for t, n, i in entries) + '</resources>\n')
    open(ext + '/AndroidManifest.xml', 'w').write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    run('aapt2', 'compile', '--dir', ext + '/res', '-o', ext + '/res.zip')
    run('aapt2', 'link', '-o', out, '--manifest', ext + '/AndroidManifest.xml', ext + '/res.zip')
    open(out + '.sig', 'w').write(sig)
    print(f'android-res: framework-ext.apk with {len(entries)} resources')
    return out

# ---------- manifest merge ----------
def key(e):
    return (e.tag, e.get(NAME) if e.tag not in ('application', 'queries') else '')

def merge(dst, src, path, removed):
    for c in list(src):
        k = path + (key(c),)
        if k in removed: continue
        if c.get(NODE) in ('remove', 'removeAll'):
            removed.add(k)
            for e in [e for e in dst if key(e) == key(c)]: dst.remove(e)
            continue
        same = [e for e in dst if key(e) == key(c)] if key(c)[1] is not None else \
               [e for e in dst if ET.tostring(e) == ET.tostring(c)]
        if not same: dst.append(c)
        elif key(c)[1] is not None:
            for a, v in c.attrib.items(): same[0].attrib.setdefault(a, v)
            merge(same[0], c, k, removed)

COMPONENTS = ('activity', 'activity-alias', 'service', 'receiver', 'provider', 'application')

def fix_names(m, pkg, app_pkg):
    for e in m.iter():
        for k, v in e.attrib.items():
            v = v.replace('${applicationId}', app_pkg)
            if k in (NAME, f'{{{AND}}}targetActivity') and e.tag in COMPONENTS and v and (v[0] == '.' or '.' not in v):
                v = pkg + '.' + v.lstrip('.')
            e.set(k, v)

def merge_manifests(app_manifest, aars, out):
    app = ET.parse(app_manifest).getroot()
    pkg, removed = app.get('package'), set()
    fix_names(app, pkg, pkg)
    def pull_removes(e, path):
        for c in list(e):
            if c.get(NODE) in ('remove', 'removeAll'): removed.add(path + (key(c),)); e.remove(c)
            else: pull_removes(c, path + (key(c),))
    pull_removes(app, ())
    if app.find('application') is None: ET.SubElement(app, 'application')
    for a in aars:
        f = os.path.join(a['dir'], 'AndroidManifest.xml')
        if not os.path.exists(f): continue
        m = ET.parse(f).getroot()
        fix_names(m, a['pkg'], pkg)
        for c in [c for c in m if c.tag not in ('uses-permission', 'uses-permission-sdk-23', 'permission', 'uses-feature', 'queries', 'application')]:
            m.remove(c)
        merge(app, m, (), removed)
    for e in app.iter():
        for k in [k for k in e.attrib if k.startswith(f'{{{TOOLS}}}')]: del e.attrib[k]
    ET.ElementTree(app).write(out, encoding='utf-8', xml_declaration=True)
    return pkg

# ---------- R classes ----------
def r_java(pkg, lines, values):
    types = {}
    for kind, typ, name in lines:
        v = values.get((kind, typ, name))
        if v is not None: types.setdefault(typ, {})[name] = (kind, v)
    body = ''.join(f'  public static final class {t} {{\n' + ''.join(
        f'    public static final {k} {n} = {"{" + v.strip("{} ") + "}" if k == "int[]" else v};\n'
        for n, (k, v) in sorted(fields.items())) + '  }\n' for t, fields in sorted(types.items()))
    return f'package {pkg};\n\npublic final class R {{\n{body}}}\n'

def read_rtxt(f):
    return [l.split(' ', 3) for l in open(f, encoding='utf-8').read().splitlines() if l.strip()] if os.path.exists(f) else []

def r_classes(pkg, aars, work, classes):
    values = {(k, t, n): v for k, t, n, v in read_rtxt(work + '/R.txt')}
    pkgs = {pkg: list(values)}
    for a in aars:
        if a['pkg']: pkgs.setdefault(a['pkg'], []).extend((k, t, n) for k, t, n, _ in read_rtxt(a['dir'] + '/R.txt'))
    gen = os.path.join(work, 'gen')
    shutil.rmtree(gen, ignore_errors=True)
    files = []
    for p, lines in pkgs.items():
        if not lines: continue
        files.append(os.path.join(gen, p.replace('.', '/'), 'R.java'))
        os.makedirs(os.path.dirname(files[-1]), exist_ok=True)
        open(files[-1], 'w').write(r_java(p, dict.fromkeys(lines), values))
    run('javac', '-nowarn', '-encoding', 'UTF-8', '--release', '17', '-implicit:none', '-d', classes, *files)
    return len(files)

# ---------- main ----------
def main():
    ap = argparse.ArgumentParser()
    for o in ('aars', 'android-all', 'framework-res', 'manifest', 'res', 'assets', 'build', 'classes'): ap.add_argument('--' + o, required=True)
    args = ap.parse_args()
    work = os.path.join(args.build, 'android')
    os.makedirs(work + '/flat', exist_ok=True)
    paths = sorted(p for p in open(args.aars).read().strip().split(os.pathsep) if p)
    config = os.path.join(args.classes, 'com/android/tools/test_config.properties')
    sig = hashlib.sha1(json.dumps([paths, tree_sig(args.manifest, args.res, args.assets, args.android_all,
                                                   args.framework_res, __file__)]).encode()).hexdigest()
    stamp = os.path.join(work, 'stamp')
    if os.path.exists(config) and os.path.exists(stamp) and open(stamp).read() == sig:
        print('android-res: up to date'); return

    aars = order(list(POOL.map(lambda p: unpack(p, args.build), paths)))
    done_f = os.path.join(work, 'extracted.json')
    done = json.load(open(done_f)) if os.path.exists(config) and os.path.exists(done_f) else {}
    names = {a['name'] for a in aars}
    for gone in set(done) - names:
        keep = {n for k, v in done.items() if k in names for n in v}
        for n in set(done.pop(gone)) - keep:
            if os.path.exists(os.path.join(args.classes, n)): os.remove(os.path.join(args.classes, n))
    todo = [a for a in aars if a['name'] not in done]
    for a in todo: done[a['name']] = extract_classes(a, args.classes)
    json.dump(done, open(done_f, 'w'))
    ext = framework_ext(args, work)

    def compile_res(a):
        out = os.path.join(work, 'flat', a['name'] + '.zip')
        if not os.path.exists(out): run('aapt2', 'compile', '--dir', a['res'], '-o', out + '.tmp'); os.replace(out + '.tmp', out)
        return out
    flats = list(POOL.map(compile_res, [a for a in aars if a['res']]))
    if os.path.isdir(args.res):
        flats.append(os.path.join(work, 'flat', 'app.zip'))
        run('aapt2', 'compile', '--dir', args.res, '-o', flats[-1])

    manifest = os.path.join(work, 'AndroidManifest.xml')
    pkg = merge_manifests(args.manifest, aars, manifest)
    assets = [d for d in [args.assets] + [a['dir'] + '/assets' for a in aars] if os.path.isdir(d)]
    apk = os.path.join(work, 'resources.ap_')
    run('aapt2', 'link', '-o', apk, '-I', args.framework_res, '-I', ext, '--manifest', manifest, '--auto-add-overlay',
        '--warn-manifest-validation', '--output-text-symbols', work + '/R.txt',
        *[x for d in assets for x in ('-A', d)], *[x for f in flats for x in ('-R', f)])
    n = r_classes(pkg, aars, work, args.classes)

    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write(f'android_merged_manifest={manifest}\nandroid_resource_apk={apk}\nandroid_custom_package={pkg}\n')
    open(stamp, 'w').write(sig)
    print(f'android-res: {len(aars)} AARs ({len(todo)} extracted), {len(flats)} res sets linked, {n} R classes')

if __name__ == '__main__':
    main()
