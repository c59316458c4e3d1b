import re
def scan_skip(s, i):
    c = s[i]
    if s.startswith('//', i):
        j = s.find('\n', i); return len(s) if j < 0 else j
    if s.startswith('/*', i):
        j = s.find('*/', i + 2); return len(s) if j < 0 else j + 2
    if c == '"' or c == "'":
        j = i + 1
        while s[j] != c:
            if s[j] == '\\': j += 1
            j += 1
        return j + 1
    return None
def blank(s):
    """comments and string contents -> spaces (same length)"""
    out = list(s); i = 0
    while i < len(s):
        k = scan_skip(s, i)
        if k is not None:
            for t in range(i, k):
                if out[t] != '\n': out[t] = ' '
            i = k; continue
        i += 1
    return ''.join(out)
def match_brace(b, i):
    d = 0
    while i < len(b):
        if b[i] == '{': d += 1
        elif b[i] == '}':
            d -= 1
            if d == 0: return i + 1
        i += 1
    raise Exception('unbalanced')
def members(s, b, a, e):
    """class body b[a:e] (a after '{', e at '}') -> list of (start,end) incl. leading comments/blank lines"""
    out = []; i = a; start = a; pd = 0
    while i < e:
        c = b[i]
        if c == '(': pd += 1
        elif c == ')': pd -= 1
        elif c == ';' and pd == 0:
            out.append((start, i + 1)); i += 1; start = i; continue
        elif c == '{' and pd == 0:
            hdr = b[start:i]
            j = match_brace(b, i)
            if '=' in re.sub(r'@\w+(\.\w+)*\s*\([^)]*\)', '', hdr) and not re.search(r'\b(class|interface|enum)\b', hdr):
                i = j; continue
            out.append((start, j)); i = j; start = i; continue
        i += 1
    # extend: member text begins after previous end; keep trailing newline of line with member end
    res = []
    for (st, en) in out:
        nl = s.find('\n', en)
        if nl != -1 and s[en:nl].strip() == '': en = nl + 1
        res.append([st, en])
    for k in range(1, len(res)):
        res[k][0] = res[k-1][1]
    return res
def member_name(b):
    h = re.sub(r'@[\w.]+(\s*\((?:[^()]|\([^()]*\))*\))?', ' ', b.split('{')[0] if '{' in b else b)
    m = re.search(r'\b(class|interface|enum)\s+(\w+)', h)
    if m: return ('class', m.group(2))
    m = re.search(r'(\w+)\s*\(', h)
    if m and '=' not in h.split('(')[0]: return ('method', m.group(1))
    m = re.search(r'(\w+)\s*(=|;)', h)
    if m: return ('field', m.group(1))
    return ('?', h.strip()[:40])
