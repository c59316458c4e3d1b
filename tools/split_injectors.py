#!/usr/bin/env python3
"""Keeps base/ActivityInjectors.java compiling against the current compile set.

Members of ActivityInjectors (and statements of its initialize* methods, cases of its
SwitchingProvider switches) that reference classes that are not in the build (their file is listed
in build/excluded.txt, or does not exist) move, unchanged, into the piece
base/ActivityInjectors.pending.java (kept out of the build); the XxxInjector interfaces that
ActivityComponent / FragmentSubcomponent implement for such screens leave their implements lists
with them. Members of the piece whose classes are all in the build again join back.

usage: split_injectors.py [--root DIR] [--excluded build/excluded.txt] [--javac] [--dry]
  --javac  after the static pass, compile ActivityInjectors.java (+ ActivityComponent,
           FragmentSubcomponent) against the compile set and move every further member javac
           rejects (a gap of that member: reported with its first error), repeating until clean.
"""
import os, re, sys, subprocess, collections, tempfile, json

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from jparse import blank, match_brace, members, member_name

args = sys.argv[1:]
def opt(name, default=None):
    return args[args.index(name) + 1] if name in args else default
ROOT = opt('--root', os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
SRC = os.path.join(ROOT, 'src/main/java')
EXCL = opt('--excluded', os.path.join(ROOT, 'build/excluded.txt'))
BASE = os.path.join(SRC, 'com/cytatix/operator/base')
MAIN = os.path.join(BASE, 'ActivityInjectors.java')
PEND = os.path.join(BASE, 'ActivityInjectors.pending.java')
IFACE_FILES = [os.path.join(BASE, 'ActivityComponent.java'), os.path.join(BASE, 'FragmentSubcomponent.java')]
if opt('--work'):   # operate on copies in another folder (trial runs)
    W = os.path.abspath(opt('--work'))
    MAIN, PEND = os.path.join(W, 'ActivityInjectors.java'), os.path.join(W, 'ActivityInjectors.pending.java')
    IFACE_FILES = [os.path.join(W, 'ActivityComponent.java'), os.path.join(W, 'FragmentSubcomponent.java')]
HOSTS = ['ApplicationComponentImpl', 'ActivityComponentImpl', 'FragmentComponentImpl']
# never moved: the component's own skeleton
PINNED_NAMES = {'ApplicationComponentImpl': {'<init>', 'selfReference', 'apiManagerInstance', 'sessionManagerInstance',
                                             'managerModule', 'userManagerInstance', 'settingManagerInstance'},
                'ActivityComponentImpl': {'<init>', 'activityCImpl', 'singletonCImpl', 'activityRetainedCImpl'},
                'FragmentComponentImpl': {'<init>', 'appComponent', 'activityRetainedComponent', 'activityComponent',
                                          'fragmentComponent', 'fragment'}}
LOG = []

excluded = set()
for l in open(EXCL):
    l = l.strip()
    if l and not l.startswith('#'):
        excluded.add(l)
# The component and the files that only fail because the component does (they form a cycle:
# ActivityInjectors -> ApplicationComponent -> AppInjector -> KpApp -> BaseApplication ->
# ActivityInjectors) count as in the build; `--keep a,b` names more (paths under src/main/java).
KEEP = {'com/cytatix/operator/base/%s.java' % n for n in (
    'ActivityInjectors', 'ActivityComponent', 'FragmentSubcomponent', 'ApplicationComponent', 'FragmentComponent',
    'ViewModelSubcomponent', 'AppInjector', 'BaseApplication', 'KpApp', 'KpAppMembersInjector', 'SophixStubApplication',
    'ActivityBuilderModule', 'FragmentBuilderModule', 'FragmentBindingModule', 'ServiceBindingModule',
    'SubcomponentBindingModule', 'ViewBindingModule', 'ViewSubcomponent', 'ViewSubcomponent2', 'ViewSubcomponentModule',
    'ServiceSubcomponent')}
if opt('--keep'):
    KEEP |= set(x.strip() for x in opt('--keep').split(',') if x.strip())
KEPT_EXCLUDED = sorted(excluded & KEEP)
excluded -= KEEP

def file_of(fq):
    """project file (rel path to SRC or 'stubs/..') of a fully qualified class name, or None"""
    parts = fq.split('.')
    for k in range(len(parts), 0, -1):
        rel = '/'.join(parts[:k])
        for top, pre in ((SRC, ''), (os.path.join(ROOT, 'stubs'), 'stubs/'), (os.path.join(ROOT, 'target/sources'), 'gen:')):
            for ext in ('.java', '.kt'):
                if os.path.isfile(os.path.join(top, rel + ext)):
                    if pre == 'gen:' and os.path.islink(os.path.join(top, rel + ext)):
                        continue
                    return pre + rel + ext
    return None

_kt_classes = None
def kt_class_file(fq):
    """Kotlin files may hold classes under other names: index 'package.Class' -> file"""
    global _kt_classes
    if _kt_classes is None:
        _kt_classes = {}
        for d, _, fs in os.walk(SRC):
            for f in fs:
                if f.endswith('.kt'):
                    p = os.path.join(d, f); t = open(p, errors='replace').read()
                    m = re.search(r'^package\s+([\w.]+)', t, re.M); pk = m.group(1) if m else ''
                    for c in re.findall(r'^(?:[a-z ]*\s)?(?:class|interface|object)\s+(\w+)', t, re.M):
                        _kt_classes[pk + '.' + c] = os.path.relpath(p, SRC)
    return _kt_classes.get(fq)

PROJECT_TOPS = {d for d in os.listdir(SRC)} - {'com'}
_avail_cache = {}
def available(fq):
    if fq in _avail_cache: return _avail_cache[fq]
    f = file_of(fq) or kt_class_file(fq)
    if f is None:
        top = fq.split('.')[0]
        # a class of the project (its package) that does not exist yet
        r = not (fq.startswith('com.cytatix.') or top in PROJECT_TOPS)
    elif f.startswith('gen:'):
        r = True
    else:
        r = f not in excluded
    _avail_cache[fq] = r
    return r

def imports_of(text):
    return {m.group(2).split('.')[-1]: m.group(2) for m in re.finditer(r'^import\s+(static\s+)?([\w.]+)\s*;', text, re.M)
            if not m.group(1)}

def local_classes(b):
    return set(re.findall(r'\b(?:class|interface|enum)\s+(\w+)', b))

def bad_refs(btext, imps, local, pkg='com.cytatix.operator.base'):
    """unavailable classes a (blanked) member text names"""
    bad = set()
    for m in re.finditer(r'(?<![\w.])((?:[a-z_]\w*\.)+)([A-Z]\w*)', btext):
        q = m.group(1) + m.group(2)
        head = m.group(1).split('.')[0]
        if head in ('com', 'app', 'java', 'javax', 'android', 'androidx', 'dagger', 'kotlin', 'io', 'org') or head in PROJECT_TOPS:
            if not available(q): bad.add(q)
    for t in set(re.findall(r'(?<![\w.])([A-Z]\w*)', btext)):
        if t in local or t.isupper() or len(t) == 1: continue
        fq = imps.get(t)
        if fq is None:
            if file_of(pkg + '.' + t) or kt_class_file(pkg + '.' + t): fq = pkg + '.' + t
            else: continue
        if not available(fq): bad.add(fq)
    return bad

# ---------------------------------------------------------------- model of the file
class Unit:
    def __init__(self, host, kind, name, text, container=None, key=None):
        self.host, self.kind, self.name, self.text = host, kind, name, text
        self.container = container      # None, or ('init', methodname) / ('case', providerclass)
        self.key = key                  # signature key for overloads
        self.reason = None

def ctor_or_name(host, btext):
    k, n = member_name(btext)
    if k == 'method' and n == host: return 'ctor', '<init>'
    return k, n

def sig_key(btext, name):
    m = re.search(re.escape(name) + r'\s*\(([^)]*)\)', btext)
    ps = m.group(1) if m else ''
    types = [re.sub(r'\s+\w+$', '', re.sub(r'@\w+|\bfinal\b', '', p).strip()).split('.')[-1] for p in ps.split(',') if p.strip()]
    return name + '(' + ','.join(types) + ')'

def host_span(s, b, host, within=None):
    a0, e0 = within if within else (0, len(b))
    m = re.compile(r'\bclass\s+' + host + r'\b[^{]*\{').search(b, a0, e0)
    if not m: return None
    ob = m.end() - 1
    return ob + 1, match_brace(b, ob) - 1

def split_statements(s, b, a, e):
    """statements of a method body b[a:e] -> list of (start,end), leading comments attached"""
    out = []; i = a; start = a; pd = 0
    while i < e:
        c = b[i]
        if c in '([': pd += 1
        elif c in ')]': pd -= 1
        elif c == '{' and pd == 0:
            i = match_brace(b, i); continue
        elif c == ';' and pd == 0:
            nl = s.find('\n', i)
            en = nl + 1 if nl != -1 and s[i + 1:nl].strip() == '' else i + 1
            out.append([start, en]); i = en; start = en; continue
        i += 1
    return out, (start, e)

def split_cases(s, b, a, e):
    """switch body b[a:e] -> case groups (start,end), default group separate"""
    idx = [m.start() for m in re.finditer(r'(?m)^[ \t]*(case\b|default\s*:)', b[a:e])]
    idx = [a + x for x in idx]
    groups = []
    for k, st in enumerate(idx):
        en = idx[k + 1] if k + 1 < len(idx) else e
        groups.append([st, en])
    return groups

def parse(s):
    """-> list of Units for the movable things, with their spans in s"""
    b = blank(s)
    units = []
    for host in HOSTS:
        hs = host_span(s, b, host)
        if not hs: continue
        a, e = hs
        for st, en in members(s, b, a, e):
            bt = b[st:en]
            k, n = ctor_or_name(host, bt)
            u = Unit(host, k, n, s[st:en]); u.span = (st, en); u.btext = bt
            u.key = sig_key(bt, n) if k in ('method', 'ctor') else n
            if n.startswith('initialize') and k == 'method':
                ob = bt.index('{'); be = match_brace(b, st + ob) - 1
                first = st + ob + 1
                nl = s.find('\n', first)
                if nl != -1 and s[first:nl].strip() == '': first = nl + 1
                stmts, _ = split_statements(s, b, first, be)
                u.kind = 'container'; u.subs = []
                for x, y in stmts:
                    su = Unit(host, 'stmt', None, s[x:y], container=('init', u.key)); su.span = (x, y); su.btext = b[x:y]
                    u.subs.append(su)
            elif k == 'class' and n == 'SwitchingProvider':
                m = re.search(r'switch\s*\(\s*id\s*\)\s*\{', bt)
                u.kind = 'container'; u.subs = []
                if m:
                    ob = st + m.end() - 1; be = match_brace(b, ob) - 1
                    for x, y in split_cases(s, b, ob + 1, be):
                        if re.match(r'\s*default', b[x:y]): continue
                        su = Unit(host, 'case', None, s[x:y], container=('case', 'SwitchingProvider')); su.span = (x, y); su.btext = b[x:y]
                        su.key = re.match(r'\s*case\s+(\w+)', b[x:y]).group(1)
                        u.subs.append(su)
            units.append(u)
    return b, units

# ---------------------------------------------------------------- pending piece io
PEND_HEAD = """// Pending piece of ActivityInjectors (not in the build: build/excluded.txt lists it). It holds,
// unchanged, the members of ActivityInjectors.java that name classes not compiled yet (grouped by
// the nested component class they belong to), and the injector interfaces that ActivityComponent /
// FragmentSubcomponent implement for those screens. Each member moves back into
// ActivityInjectors.java once the classes it names are in the build.
"""
def read_pending():
    """-> imports(dict), implements {file: [iface fq]}, {host: [(container, text)]}"""
    if not os.path.exists(PEND):
        return {}, {}, collections.defaultdict(list)
    s = open(PEND).read(); b = blank(s)
    imps = imports_of(s)
    impl = collections.defaultdict(list)
    for m in re.finditer(r'^// implements (\w+): ([\w.]+)$', s, re.M):
        impl[m.group(1)].append(m.group(2))
    items = collections.defaultdict(list)
    for host in HOSTS:
        hs = host_span(s, b, host)
        if not hs: continue
        a, e = hs
        for st, en in members(s, b, a, e):
            bt = b[st:en]; k, n = ctor_or_name(host, bt)
            if k == 'method' and n.startswith('initialize'):
                ob = bt.index('{'); be = match_brace(b, st + ob) - 1
                stmts, _ = split_statements(s, b, st + ob + 1, be)
                for x, y in stmts: items[host].append((('init', sig_key(bt, n)), s[x:y]))
            elif k == 'class' and n == 'SwitchingProvider':
                m = re.search(r'switch\s*\(\s*id\s*\)\s*\{', bt)
                ob = st + m.end() - 1; be = match_brace(b, ob) - 1
                for x, y in split_cases(s, b, ob + 1, be):
                    items[host].append((('case', 'SwitchingProvider'), s[x:y]))
            else:
                items[host].append((None, s[st:en]))
    return imps, impl, items

def write_pending(imps, impl, items):
    if not any(items.values()) and not any(impl.values()):
        if os.path.exists(PEND): os.remove(PEND)
        return
    body = ''.join(t for h in items for _, t in items[h])
    used = {k: v for k, v in imps.items() if re.search(r'\b' + re.escape(k) + r'\b', body)}
    out = ['package com.cytatix.operator.base;\n\n']
    out += ['import %s;\n' % v for v in sorted(set(used.values()))]
    out.append('\n' + PEND_HEAD)
    for f in sorted(impl):
        for i in sorted(set(impl[f])):
            out.append('// implements %s: %s\n' % (f, i))
    out.append('final class ActivityInjectors {\n')
    for host in HOSTS:
        its = items.get(host) or []
        if not its: continue
        out.append('  private static final class %s {\n' % host)
        inits = collections.OrderedDict(); cases = []
        for cont, t in its:
            if cont is None: out.append(t if t.endswith('\n') else t + '\n')
            elif cont[0] == 'init': inits.setdefault(cont[1], []).append(t)
            else: cases.append(t)
        for key, ts in inits.items():
            name, ps = key.split('(', 1)
            params = ', '.join('%s p%d' % (p, i) for i, p in enumerate(ps.rstrip(')').split(',')) if p)
            out.append('        private void %s(%s) {\n%s        }\n' % (name, params, ''.join(ts)))
        if cases:
            out.append('        private static final class SwitchingProvider<T> implements Provider<T> {\n'
                       '            public T get() {\n                switch (id) {\n%s                }\n            }\n        }\n' % ''.join(cases))
        out.append('  }\n')
    out.append('}\n')
    open(PEND, 'w').write(''.join(out))

# ---------------------------------------------------------------- interfaces of the component
def iface_lists():
    res = {}
    for f in IFACE_FILES:
        s = open(f).read(); b = blank(s)
        m = re.search(r'\bclass\s+(\w+)[^{]*?\bimplements\b([^{]*)\{', b)
        res[f] = (s, b, m)
    return res

def iface_methods(fq, depth=0):
    """signature keys of an interface's abstract methods, with those of the interfaces it extends"""
    f = file_of(fq)
    if not f or f.startswith('gen:') or depth > 5: return []
    p = os.path.join(ROOT, f) if f.startswith('stubs/') else os.path.join(SRC, f)
    raw = open(p, errors='replace').read(); t = blank(raw)
    out = []
    for m in re.finditer(r'(?:void|[\w.<>]+)\s+(\w+)\s*\(([^)]*)\)\s*;', t):
        out.append(sig_key(m.group(0), m.group(1)))
    m = re.search(r'\binterface\s+\w+(?:<[^>]*>)?\s+extends\s+([^{]+)\{', t)
    if m:
        fimps = imports_of(raw); pk = re.search(r'^package\s+([\w.]+)', raw, re.M)
        for x in m.group(1).split(','):
            nm = re.sub(r'<.*', '', x).strip()
            if not nm: continue
            first = nm.split('.')[0]
            sup = fimps[first] + nm[len(first):] if first in fimps else (nm if first[0].islower() else (pk.group(1) if pk else '') + '.' + nm)
            out += iface_methods(sup, depth + 1)
    return out

def unimplemented_ifaces(units, skip_ids=(), gone=None):
    """[(file key, entry, fq, missing key)] for the listed interfaces the host does not implement"""
    host_of = {'ActivityComponent': 'ActivityComponentImpl', 'FragmentSubcomponent': 'FragmentComponentImpl'}
    res = []
    for path in IFACE_FILES:
        f = os.path.basename(path)[:-5]
        fs = open(path).read(); fb = blank(fs); fimps = imports_of(fs)
        m = re.search(r'\bclass\s+(\w+)[^{]*?\bimplements\b([^{]*)\{', fb)
        have = {u.key for u in units if u.host == host_of[f] and u.kind == 'method' and id(u) not in skip_ids}
        for x in m.group(2).split(','):
            nm = re.sub(r'\s+', '', x)
            if not nm or (gone and nm in gone.get(f, ())) or nm.startswith('dagger.') or nm == 'GeneratedComponent': continue
            first = nm.split('.')[0]
            fq = fimps[first] + nm[len(first):] if first in fimps else (nm if first[0].islower() else 'com.cytatix.operator.base.' + nm)
            keys = iface_methods(fq)
            miss = [k for k in keys if k not in have]
            if keys and miss:
                res.append((f, nm, fq, miss[0]))
    return res

def iface_entries(path):
    """[(entry as written, fq)] of the implements list of an interface file's class"""
    fs = open(path).read(); fb = blank(fs); fimps = imports_of(fs)
    m = re.search(r'\bclass\s+(\w+)[^{]*?\bimplements\b([^{]*)\{', fb)
    out = []
    for x in m.group(2).split(','):
        nm = re.sub(r'\s+', '', x)
        if not nm: continue
        first = nm.split('.')[0]
        if first in fimps: fq = fimps[first] + nm[len(first):]
        elif first[0].islower(): fq = nm
        else: fq = 'com.cytatix.operator.base.' + nm
        out.append((nm, fq))
    return out

def edit_implements(path, remove=(), add=()):
    s = open(path).read(); b = blank(s)
    m = re.search(r'\bclass\s+(\w+)[^{]*?\bimplements\b([^{]*)\{', b)
    a, e = m.start(2), m.end(2)
    seg = s[a:e]
    ents = [x for x in re.split(r',', seg)]
    keep = []
    for x in ents:
        nm = x.strip()
        if nm and (nm in remove or nm.split('.')[-1] in remove):
            continue
        keep.append(x)
    for x in add:
        keep.insert(len(keep) - 1 if keep else 0, '\n        ' + x)
    new = ','.join(keep)
    new = re.sub(r',\s*,', ',', new)
    s = s[:a] + new + s[e:]
    open(path, 'w').write(s)

# ---------------------------------------------------------------- main pass
def run_static():
    s = open(MAIN).read()
    pimps, pimpl, pitems = read_pending()
    imps = imports_of(s); imps_all = dict(pimps); imps_all.update(imps)
    # 1. join back what is available again
    joined = 0
    b, units = parse(s)
    local = local_classes(b)
    hostunits = {h: [u for u in units if u.host == h] for h in HOSTS}
    inserts = []   # (pos, text)
    # an item stays while it names an unavailable class, or a member that stays pending
    stay = set()
    def pinned_item(host, cont, t):
        if cont is not None or not t.strip(): return False
        return ctor_or_name(host, blank(t))[1] in PINNED_NAMES.get(host, ())
    for host, its in pitems.items():
        for k, (cont, t) in enumerate(its):
            if bad_refs(blank(t), imps_all, local) and not pinned_item(host, cont, t): stay.add((host, k))
    def defined_name(t):
        if not t.strip(): return None
        k, n = member_name(blank(t))
        return (k, n) if k in ('method', 'field', 'class') else None
    main_names = {(u.kind, u.name) for u in units if u.kind in ('method', 'field', 'class')}
    def pattern(kn):
        k, n = kn
        return r'(?<![\w])' + re.escape(n) + (r'\s*\(' if k == 'method' else r'\b(?!\s*\()')
    while True:
        names = {defined_name(t) for host, its in pitems.items() for k, (cont, t) in enumerate(its)
                 if (host, k) in stay and cont is None} - {None} - main_names
        more = set()
        for host, its in pitems.items():
            for k, (cont, t) in enumerate(its):
                if (host, k) in stay: continue
                bt = blank(t)
                own = defined_name(t) if cont is None else None
                if any(re.search(pattern(n), bt) for n in names if n != own):
                    more.add((host, k))
        if not more: break
        stay |= more
    for host, its in list(pitems.items()):
        keep = []
        for k, (cont, t) in enumerate(its):
            if (host, k) in stay:
                keep.append((cont, t)); continue
            joined += 1
            if cont is None:
                hs = host_span(s, b, host)
                if member_name(blank(t))[0] == 'field' or pinned_item(host, cont, t):
                    inserts.append((hs[0], t if t.startswith('\n') else '\n' + t))   # fields go first: declared before use
                else:
                    inserts.append((hs[1], t))
            else:
                cu = [u for u in hostunits[host] if u.kind == 'container' and
                      (u.key == cont[1] if cont[0] == 'init' else u.name == 'SwitchingProvider')]
                if not cu: keep.append((cont, t)); joined -= 1; continue
                u = cu[0]
                if cont[0] == 'init':
                    pos = u.span[0] + u.btext.rindex('}')
                    ls = s.rfind('\n', 0, pos) + 1
                    if s[ls:pos].strip() == '': pos = ls
                    elif not t.startswith('\n'): t = '\n' + t
                else:
                    d = re.search(r'(?m)^[ \t]*default\s*:', u.btext)
                    pos = u.span[0] + d.start()
                inserts.append((pos, t))
        pitems[host] = keep
    for _, pos, t in sorted(((i, p, t) for i, (p, t) in enumerate(inserts)), key=lambda x: (-x[1], -x[0])):
        s = s[:pos] + t + s[pos:]
    # imports back
    back = [v for k, v in pimps.items() if available(v) and k not in imps]
    if back:
        m = list(re.finditer(r'^import\s+[\w.]+\s*;\n', s, re.M))[-1]
        s = s[:m.end()] + ''.join('import %s;\n' % v for v in sorted(set(back))) + s[m.end():]
    # interfaces back
    for f in list(pimpl):
        if '--dry' in args: break
        path = [p for p in IFACE_FILES if os.path.basename(p)[:-5] == f][0]
        ok = [i for i in pimpl[f] if available(i)]
        if ok:
            edit_implements(path, add=ok)
            pimpl[f] = [i for i in pimpl[f] if i not in ok]
    # 2. move out what is not available
    imps = imports_of(s); imps_all.update(imps)
    b, units = parse(s)
    local = local_classes(b)
    moved = []
    def flat():
        for u in units:
            if u.kind == 'container':
                for su in u.subs: yield su
            else: yield u
    for u in flat():
        br = bad_refs(u.btext, imps_all, local)
        if br:
            if u.kind != 'stmt' and u.kind != 'case' and u.name in PINNED_NAMES.get(u.host, ()):
                LOG.append('BLOCKER pinned %s.%s names %s' % (u.host, u.name, sorted(br))); continue
            u.reason = 'names ' + ', '.join(sorted(x.split('.')[-1] for x in br)); moved.append(u)
    # interfaces that leave, and the implementing members that leave with them
    removed_ifaces = collections.defaultdict(list)
    for path in IFACE_FILES:
        for nm, fq in iface_entries(path):
            if nm.startswith('dagger.'): continue
            if not available(fq):
                removed_ifaces[os.path.basename(path)[:-5]].append((nm, fq))
    host_of = {'ActivityComponent': 'ActivityComponentImpl', 'FragmentSubcomponent': 'FragmentComponentImpl'}
    mkeys = set(id(u) for u in moved)
    for f, lst in removed_ifaces.items():
        for nm, fq in lst:
            for k in iface_methods(fq):
                for u in units:
                    if u.host == host_of[f] and u.kind == 'method' and u.key == k and id(u) not in mkeys:
                        u.reason = 'implements ' + nm.split('.')[-1]; moved.append(u); mkeys.add(id(u))
    # closure: members that call a moved member defined only once
    while True:
        names = collections.Counter(u.name for u in flat() if u.kind in ('method', 'field', 'class'))
        mnames = {u.name for u in moved if u.kind in ('method', 'field', 'class') and names[u.name] == sum(1 for v in moved if v.name == u.name)}
        added = False
        for u in flat():
            if id(u) in mkeys: continue
            if u.kind in ('method', 'field', 'ctor') and u.name in PINNED_NAMES.get(u.host, ()): continue
            hit = [n for n in mnames if re.search(r'\b' + re.escape(n) + r'\b', u.btext) and n != u.name]
            if hit:
                u.reason = 'uses ' + ', '.join(sorted(hit)[:3]); moved.append(u); mkeys.add(id(u)); added = True
        if not added: break
    gone = {f: {nm for nm, _ in lst} for f, lst in removed_ifaces.items()}
    for f, nm, fq, miss in unimplemented_ifaces(units, mkeys, gone):
        removed_ifaces[f].append((nm, fq))
        LOG.append('INTERFACE %s leaves %s: the component does not implement %s' % (nm, f, miss))
    s = apply_moves(s, moved, pitems)
    # imports that leave
    imps_now = imports_of(s)
    bad_imps = [v for k, v in imps_now.items() if not available(v)]
    for v in bad_imps:
        s = re.sub(r'^import\s+' + re.escape(v) + r'\s*;\n', '', s, flags=re.M)
    allimps = dict(pimps); allimps.update({v.split('.')[-1]: v for v in bad_imps}); allimps.update(imps_now)
    for f, lst in removed_ifaces.items():
        if '--dry' in args: break
        path = [p for p in IFACE_FILES if os.path.basename(p)[:-5] == f][0]
        edit_implements(path, remove=[nm for nm, _ in lst])
        fs = open(path).read()
        for nm, fq in lst:
            if not re.search(r'\b' + re.escape(nm.split('.')[-1]) + r'\b', re.sub(r'^import .*$', '', blank(fs), flags=re.M)):
                fs = re.sub(r'^import\s+' + re.escape(fq) + r'\s*;\n', '', fs, flags=re.M)
        open(path, 'w').write(fs)
        pimpl[f] = sorted(set(pimpl.get(f, []) + [fq for _, fq in lst]))
    if '--dry' not in args:
        open(MAIN, 'w').write(s)
        write_pending(allimps, pimpl, pitems)
    LOG.append('joined back %d, moved out %d, interfaces out %s' % (joined, len(moved), {k: len(v) for k, v in removed_ifaces.items()}))
    return moved

def apply_moves(s, moved, pitems):
    for u in sorted(moved, key=lambda u: -u.span[0]):
        s = s[:u.span[0]] + s[u.span[1]:]
    for u in sorted(moved, key=lambda u: u.span[0]):
        pitems[u.host].append((u.container, u.text))
        LOG.append('MOVE %s %s %s: %s' % (u.host, u.kind, u.name or u.key or u.text.strip()[:60].replace('\n', ' '), u.reason))
    return s

# ---------------------------------------------------------------- javac pass
def compile_set_dir():
    d = os.path.join(ROOT, 'target/split-injectors/cs')
    subprocess.run(['rm', '-rf', d]); os.makedirs(d)
    for top, pre in ((SRC, ''), (os.path.join(ROOT, 'stubs'), 'stubs/')):
        for dd, _, fs in os.walk(top):
            for f in fs:
                if not f.endswith('.java'): continue
                rel = os.path.relpath(os.path.join(dd, f), top)
                if pre + rel in excluded or rel in excluded: continue
                if rel.startswith('com/cytatix/operator/base/ActivityInjectors'): continue
                dst = os.path.join(d, rel); os.makedirs(os.path.dirname(dst), exist_ok=True)
                if not os.path.exists(dst): os.symlink(os.path.join(dd, f), dst)
    gen = os.path.join(ROOT, 'target/sources')
    for dd, _, fs in os.walk(gen):
        for f in fs:
            full = os.path.join(dd, f)
            if not f.endswith('.java') or os.path.islink(full): continue
            dst = os.path.join(d, os.path.relpath(full, gen)); os.makedirs(os.path.dirname(dst), exist_ok=True)
            if not os.path.exists(dst): os.symlink(full, dst)
    return d

def javac_errors(csd):
    cp = os.path.join(ROOT, 'target/classes') + ':' + os.path.join(ROOT, 'target/fixpoint-classes') + ':' + open(os.path.join(ROOT, 'target/classpath.txt')).read().strip()
    gen = os.path.join(ROOT, 'target/sources')
    files = [MAIN] + IFACE_FILES
    r = subprocess.run(['javac', '-d', os.path.join(ROOT, 'target/split-injectors/out'), '-cp', cp, '-sourcepath', csd, '-implicit:none',
                        '-proc:none', '-nowarn', '-encoding', 'UTF-8', '-Xmaxerrs', '100000'] + files,
                       stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    errs = []
    for m in re.finditer(r'^([^:\n]+\.java):(\d+): error: (.*)$', r.stdout, re.M):
        errs.append((os.path.abspath(m.group(1)), int(m.group(2)), m.group(3)))
    return errs, r.stdout

def run_javac(maxrounds=15):
    csd = compile_set_dir()
    for rnd in range(maxrounds):
        errs, out = javac_errors(csd)
        mine = [e for e in errs if e[0] in [MAIN] + IFACE_FILES]
        for e in errs:
            if any(e[0].endswith(k) for k in KEPT_EXCLUDED) and e[0] not in [MAIN] + IFACE_FILES:
                LOG.append('KEPT-FILE ERROR %s:%d %s' % (e[0].split('src/main/java/')[-1], e[1], e[2]))
        LOG.append('javac round %d: %d errors in the component files (%d elsewhere)' % (rnd, len(mine), len(errs) - len(mine)))
        if not mine: return out
        s = open(MAIN).read()
        b, units = parse(s)
        lines = [0]
        for m in re.finditer('\n', s): lines.append(m.end())
        def at(line): return lines[line - 1]
        hit = {}
        iface_out = collections.defaultdict(set)
        bad_imports = {}
        for f, ln, msg in mine:
            if f == MAIN and s[at(ln):].startswith('import '):
                im = re.match(r'import\s+([\w.]+)\s*;', s[at(ln):])
                if im: bad_imports[im.group(1).split('.')[-1]] = im.group(1)
                continue
            if f != MAIN:
                m = re.search(r'does not override abstract method \w+\([^)]*\) in ([\w.]+)', msg)
                if m: iface_out[f].add(m.group(1))
                else: LOG.append('JAVAC %s:%d %s' % (os.path.basename(f), ln, msg))
                continue
            pos = at(ln)
            if not any(c.span[0] <= pos < c.span[1] for u in units for c in (u.subs if u.kind == 'container' else [u])) \
                    and 'does not override abstract method' not in msg:
                LOG.append('BLOCKER line %d (component skeleton): %s: %s' % (ln, msg, s[pos:s.find('\n', pos)].strip()[:120]))
            for u in units:
                cands = u.subs if u.kind == 'container' else [u]
                for c in cands:
                    if c.span[0] <= pos < c.span[1]:
                        if c.kind in ('method', 'field', 'class', 'ctor') and c.name in PINNED_NAMES.get(c.host, ()):
                            LOG.append('BLOCKER pinned %s.%s line %d: %s' % (c.host, c.name, ln, msg)); break
                        hit.setdefault(id(c), (c, msg))
            m = re.search(r'does not override abstract method \w+\([^)]*\) in ([\w.]+)', msg)
            if m: iface_out[MAIN].add(m.group(1))
        for simple in bad_imports:
            for u in units:
                for c in (u.subs if u.kind == 'container' else [u]):
                    if re.search(r'(?<![\w.])' + re.escape(simple) + r'\b', c.btext):
                        if c.kind in ('method', 'field', 'class', 'ctor') and c.name in PINNED_NAMES.get(c.host, ()):
                            LOG.append('BLOCKER pinned %s.%s names %s' % (c.host, c.name, simple)); continue
                        hit.setdefault(id(c), (c, 'names ' + simple + ' (not compiled)'))
        if not hit and not iface_out and not bad_imports:
            for f, ln, msg in mine[:20]: LOG.append('UNPLACED %s:%d %s' % (os.path.basename(f), ln, msg))
            return out
        pimps, pimpl, pitems = read_pending()
        moved = []
        for c, msg in hit.values():
            c.reason = 'javac: ' + msg; moved.append(c)
        s = apply_moves(s, moved, pitems)
        imps = dict(pimps); imps.update(imports_of(s))
        for simple, fq in bad_imports.items():
            s = re.sub(r'^import\s+' + re.escape(fq) + r'\s*;\n', '', s, flags=re.M)
        LOG.append('  round %d moved %d members, %d imports, interfaces %s' % (rnd, len(moved), len(bad_imports), dict(iface_out)))
        present = [i for ifs in iface_out.values() for i in ifs
                   if any(re.search(r'\b' + re.escape(i) + r'\b', blank(open(p).read())) for p in IFACE_FILES)]
        for ifs in iface_out.values():
            for i in ifs:
                if i not in present: LOG.append('BLOCKER %s is not implemented (not in the implements lists this script edits)' % i)
        if not moved and not bad_imports and not present:
            return out
        iface_out = {k: {i for i in v if i in present} for k, v in iface_out.items()}
        for f, ifs in iface_out.items():
            if not ifs: continue
            for path in IFACE_FILES:
                edit_implements(path, remove=list(ifs)) if re.search(r'\b(' + '|'.join(ifs) + r')\b', open(path).read()) else None
                fi = imports_of(open(path).read())
                for i in ifs:
                    if i in fi:
                        pimpl.setdefault(os.path.basename(path)[:-5], []).append(fi[i])
        b2, units2 = parse(s)
        for f, nm, fq, miss in unimplemented_ifaces(units2):
            path = [p for p in IFACE_FILES if os.path.basename(p)[:-5] == f][0]
            edit_implements(path, remove=[nm])
            pimpl.setdefault(f, []).append(fq)
            LOG.append('INTERFACE %s leaves %s: the component does not implement %s' % (nm, f, miss))
        open(MAIN, 'w').write(s)
        write_pending(imps, pimpl, pitems)
    return out

if __name__ == '__main__':
    if KEPT_EXCLUDED:
        LOG.append('counted as in the build although build/excluded.txt lists them (the lead re-adds them with fixpoint --keep): ' + ' '.join(KEPT_EXCLUDED))
    run_static()
    if '--javac' in args and '--dry' not in args:
        run_javac()
    os.makedirs(os.path.join(ROOT, 'target/split-injectors'), exist_ok=True); open(os.path.join(ROOT, 'target/split-injectors/split.log'), 'w').write('\n'.join(LOG) + '\n')
    seen = set(); kept = 0
    for l in LOG:
        if l.startswith('MOVE') or l in seen: continue
        seen.add(l)
        if l.startswith('KEPT-FILE'):
            kept += 1
            if kept > 30: continue
        print(l)
    print('%d moves listed in target/split-injectors/split.log' % sum(1 for l in LOG if l.startswith('MOVE')))
