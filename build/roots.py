import os,re,sys,collections
root='src/main/java'
files={}
for d,_,fs in os.walk(root):
    for f in fs:
        if f.endswith('.java'):
            p=os.path.join(d,f); cls=p[len(root)+1:-5].replace('/','.')
            files[cls]=p
bypkg=collections.defaultdict(set)
for c in files: bypkg[c.rsplit('.',1)[0]].add(c)
errs=collections.Counter()
for l in open(sys.argv[1]):
    m=re.match(r'(src/main/java/\S+\.java):\d+: error',l)
    if m: errs[m.group(1)]+=1
def deps(c):
    s=open(files[c],errors='replace').read()
    out=set()
    for imp in re.findall(r'^import\s+(?:static\s+)?([\w.]+)\s*;',s,re.M):
        while imp and imp not in files and '.' in imp: imp=imp.rsplit('.',1)[0]
        if imp in files: out.add(imp)
    pkg=c.rsplit('.',1)[0]
    words=set(re.findall(r'\b[A-Z]\w*\b',s))
    for o in bypkg[pkg]:
        if o.rsplit('.',1)[1] in words: out.add(o)
    return out
start=sys.argv[2:]
seen=set(start); q=list(start)
while q:
    c=q.pop()
    for d in deps(c):
        if d not in seen: seen.add(d); q.append(d)
bad=[(errs[files[c]],c) for c in seen if errs[files[c]]]
print(len(seen),'reachable;',len(bad),'with own errors')
for n,c in sorted(bad,reverse=True)[:400]: print(n,c)
