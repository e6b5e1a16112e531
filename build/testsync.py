import re,sys
pom=sys.argv[1]; bad=set(l.strip() for l in open(sys.argv[2]) if l.strip())
p=open(pom).read()
m=re.search(r'(<!-- TEST-EXCLUDES[^>]*-->)(.*?)(\s*</testExcludes>)',p,re.S)
old=set(re.findall(r'<testExclude>(.*?)</testExclude>',m.group(2)))
allx=sorted(old|bad)
body=''.join(f'\n            <testExclude>{x}</testExclude>' for x in allx)
p=p[:m.start()]+m.group(1)+body+m.group(3)+p[m.end():]
open(pom,'w').write(p); print(len(allx),'tests excluded')
