#!/usr/bin/env bash
# Finds the files that compile: runs javac over src/main/java less an excluded set, adds each file
# with an error to that set, and repeats until javac is clean. Writes build/excluded.txt.
set -u
cd "$(dirname "$0")/.."
OUT=${1:-/tmp/fixpoint}
mkdir -p "$OUT"
A=target/aar
CP=$(tr ':' '\n' < build/.cp | grep -v '\.aar$' | tr '\n' ':')$(ls $A/*/classes.jar | grep -v monitor | tr '\n' ':')
# Kotlin classes compiled beforehand (KOTLIN_CLASSES) let the Java that uses them compile.
[ -n "${KOTLIN_CLASSES:-}" ] && CP="$KOTLIN_CLASSES:$CP"
PKGS=$(sed -n 's:.*<r.packages>\(.*\)</r.packages>.*:\1:p' pom.xml)
rm -rf "$OUT/r"; mkdir -p "$OUT/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $A/appcompat-v7/res \
  -S $A/design/res -S $A/recyclerview-v7/res -S $A/transition/res -S $A/glide/res \
  -I /usr/share/android-framework-res/framework-res.apk -J "$OUT/r" --extra-packages "$PKGS" || exit 1
: > "$OUT/excluded"
[ -n "${START:-}" ] && cp "$START" "$OUT/excluded"
for i in $(seq 1 40); do
  rm -rf "$OUT/classes"; mkdir -p "$OUT/classes"
  { find src/main/java -name '*.java' ! -name '*.[0-9]*.java' | sort | comm -23 - <(sort "$OUT/excluded"); find "$OUT/r" -name R.java; find stubs/java -name '*.java'; } > "$OUT/files"
  javac -nowarn -encoding UTF-8 --release 17 -proc:none -Xmaxerrs 100000 -d "$OUT/classes" -cp "$CP" @"$OUT/files" > "$OUT/err" 2>&1
  new=$(grep -oP '^src/main/java/[^:]*\.java(?=:[0-9]+: error)' "$OUT/err" | sort -u)
  if [ -z "$new" ]; then
    if grep -q ': error' "$OUT/err"; then echo "errors outside src/main/java:"; head "$OUT/err"; exit 1; fi
    break
  fi
  { cat "$OUT/excluded"; echo "$new"; } | sort -u > "$OUT/x"; mv "$OUT/x" "$OUT/excluded"
  echo "round $i: $(wc -l < "$OUT/excluded") excluded"
done
sort -u "$OUT/excluded" > "${EXCLUDED:-build/excluded.txt}"
echo "compiles: $(( $(find src/main/java -name '*.java' | wc -l) - $(wc -l < "${EXCLUDED:-build/excluded.txt}") )) java files"
