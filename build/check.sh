#!/usr/bin/env bash
# Developer check: regenerates R from src/main/res with aapt and runs javac over the whole Java tree
# (Kotlin files are not compiled here), writing every error to $OUT/errors.txt.
# Usage: build/check.sh [OUT]   (OUT defaults to /tmp/check-$USER-$$). Needs one 'mvn generate-resources' first.
set -u
cd "$(dirname "$0")/.."
OUT=${1:-/tmp/check-$$}
mkdir -p "$OUT/r" "$OUT/classes"
A=target/aar
if [ ! -f build/.cp ]; then
  # compile and provided jars only (the plugin's includeScope=compile lets test jars through)
  mvn -q -B dependency:list -DoutputFile=build/.deps -DoutputAbsoluteArtifactFilename=true >/dev/null 2>&1
  grep -E ':(compile|provided)' build/.deps | grep -v ':aar:' | grep -oE '/\S+\.jar' | tr '\n' ':' > build/.cp
fi
CP=$(tr ':' '\n' < build/.cp | grep -v '\.aar$' | tr '\n' ':')$(ls $A/*/classes.jar | grep -v monitor | tr '\n' ':')
[ -n "${KOTLIN_CLASSES:-}" ] && CP="$KOTLIN_CLASSES:$CP"
PKGS=$(sed -n 's:.*<r.packages>\(.*\)</r.packages>.*:\1:p' pom.xml)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $A/appcompat-v7/res \
  -S $A/design/res -S $A/recyclerview-v7/res -S $A/transition/res -S $A/glide/res \
  -I /usr/share/android-framework-res/framework-res.apk -J "$OUT/r" --extra-packages "$PKGS" > "$OUT/aapt.txt" 2>&1 \
  || { echo "aapt failed:"; cat "$OUT/aapt.txt"; exit 1; }
{ find src/main/java -name '*.java' ! -name '*.[0-9]*.java'; find "$OUT/r" -name R.java; find stubs/java -name '*.java'; } > "$OUT/files.txt"
javac -nowarn -encoding UTF-8 --release 17 -proc:none -Xmaxerrs 100000 -d "$OUT/classes" -cp "$CP" @"$OUT/files.txt" > "$OUT/errors.txt" 2>&1
grep -E '^src/main/java/.*\.java:[0-9]+: error' "$OUT/errors.txt" | cut -d: -f1 | sort | uniq -c | sort -rn > "$OUT/files-with-errors.txt"
echo "$(grep -c ': error' "$OUT/errors.txt") errors in $(wc -l < "$OUT/files-with-errors.txt") files; see $OUT/errors.txt"
