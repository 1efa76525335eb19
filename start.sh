#!/usr/bin/env bash
# The app's start: the stand-in backend (stubs/server) with a data file and a signed-in user, then the
# app under Robolectric pointed at it (-Dpitch.api.url); writes the screen as a PNG and its visible texts.
#   ./start.sh [--data <file.json>] [--user new|guest|confirmed] [--out <dir>]
# Defaults: stubs/server/data/content.json, new (no account: the start shows onboarding), target/start.
set -euo pipefail
cd "$(dirname "$0")"
DATA=stubs/server/data/content.json
START_USER=new
OUT=target/start
while [ $# -gt 0 ]; do
  case "$1" in
    --data) DATA=$2; shift 2 ;;
    --user) START_USER=$2; shift 2 ;;
    --out) OUT=$2; shift 2 ;;
    *) echo "usage: $0 [--data <file.json>] [--user new|guest|confirmed] [--out <dir>]" >&2; exit 2 ;;
  esac
done
[ -f stubs/server/target/stub-server.jar ] || mvn -q -o -f stubs/server/pom.xml package -DskipTests
mkdir -p "$OUT"; OUT=$(cd "$OUT" && pwd); DATA=$(cd "$(dirname "$DATA")" && pwd)/$(basename "$DATA")

java -jar stubs/server/target/stub-server.jar --data "$DATA" --port 0 --user "$START_USER" > "$OUT/server.log" 2>&1 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null || true' EXIT
for _ in $(seq 1 100); do grep -q '^PORT ' "$OUT/server.log" && break; sleep 0.1; done
PORT=$(sed -n 's/^PORT //p' "$OUT/server.log")
[ -n "$PORT" ] || { cat "$OUT/server.log" >&2; exit 1; }
echo "stand-in backend on http://127.0.0.1:$PORT/ ($START_USER user, $DATA)"

mvn -q -o -f build/app/pom.xml test -Dtest=app.start.StartScreen -Dsurefire.failIfNoSpecifiedTests=false \
  -Dpitch.api.url="http://127.0.0.1:$PORT/" -Dpitch.start.user="$START_USER" -Dpitch.start.out="$OUT" > "$OUT/run.log" 2>&1 \
  || { tail -50 "$OUT/run.log" >&2; exit 1; }
grep -h '^SCREEN ' "$OUT/run.log" target/surefire-reports/app.start.StartScreen-output.txt 2>/dev/null | head -1 || true
echo "screenshot: $OUT/start.png"
echo "visible texts ($OUT/texts.txt):"
cat "$OUT/texts.txt"
