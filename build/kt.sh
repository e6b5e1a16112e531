#!/usr/bin/env bash
# Lead's merge tool (kept for the next session): see README 'Build and test'.
# usage: kt.sh file-list  -> compiles those kt files via maven in /tmp/ktbuild; prints errors per file
cd ${ROOT:-/work/main}
python3 - "$1" <<'PY'
import sys,re
p=open('pom.xml').read()
kt=''.join(f'\n                <sourceDir>${{project.basedir}}/{f.strip()}</sourceDir>' for f in open(sys.argv[1]) if f.strip())
p=re.sub(r'<!-- KOTLIN-SOURCES -->.*?(\s*</sourceDirs>)', lambda m: '<!-- KOTLIN-SOURCES -->'+kt+m.group(1), p, flags=re.S)
open('.pom-kt.xml','w').write(p)
PY
mvn -B -q -f .pom-kt.xml -Dbuild.dir=/tmp/ktbuild process-sources > /tmp/kt.log 2>&1; echo "rc=$?"
rm -f .pom-kt.xml
grep -oP "(?<=file://${ROOT:-/work/main}/)src/main/java/\S+\.kt" /tmp/kt.log | sort | uniq -c
