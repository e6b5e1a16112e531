import re,sys
pom=sys.argv[1]; p=open(pom).read()
kt=''.join(f'\n                <sourceDir>${{project.basedir}}/{f.strip()}</sourceDir>' for f in open('/tmp/ktok.txt') if f.strip())
p=re.sub(r'<!-- KOTLIN-SOURCES -->.*?(\s*</sourceDirs>)', lambda m: '<!-- KOTLIN-SOURCES -->'+kt+m.group(1), p, flags=re.S)
open(pom,'w').write(p)
