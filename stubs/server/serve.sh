#!/usr/bin/env bash
# Stand-in for the wallpaper and ring server: python3's http.server serves this folder (the three
# lists static/statics.json, dynamic/dynamics.json, ring/list.json and the files they name) on the
# address that RetrofitSingleton.baseUrl names, on this machine.
exec python3 -m http.server 8765 --bind 127.0.0.1 --directory "$(dirname "$0")"
