#!/bin/bash
# Registers ARouter's generated route tables in LogisticsCenter.loadRouterMap(), as ARouter's register
# plugin does in an Android build (under Robolectric there are no dex files for ARouter to scan).
set -e
exec java -cp "$(cat target/build-classpath.txt)" build/ArouterRegister.java target
