#!/usr/bin/env bash
# Starts the app from its launcher under Robolectric against the server replacement (see README):
# prints each screen's texts and saves its picture under target/screens/.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target
mvn -B -ntp -q test -Dtest=StartRun -Dsurefire.failIfNoSpecifiedTests=false > target/start.log 2>&1 || { cat target/start.log; exit 1; }
grep -E '^== ' target/start.log
