#!/usr/bin/env python3
"""Stand-in for the wallpaper site and its image hosts, which can't be had here.

Started as `python3 stubs/server.py [port]` (127.0.0.1:80 by default). It answers requests in
proxy form (GET http://host/path) and in plain form (GET /path):
  .../json.php?action=select&table=imagelist&where=...&order_by=...
      the rows of the table imagelist (from imagelist.csv beside this file), selected on SQLite
      with the where and order_by that the app sends, as a JSON array;
  .../wallpapers/Thumb/NAME, .../wallpapers/Original/NAME
      a PNG of one colour that follows from NAME (the CRC-32 of NAME, low 24 bits):
      thumbnails 120x90, originals 540x960.
Anything else gets 404.
"""
import csv
import json
import os
import sqlite3
import struct
import sys
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

SIZES = {"Thumb": (120, 90), "Original": (540, 960)}


def load_database():
    db = sqlite3.connect(":memory:", check_same_thread=False)
    db.execute("CREATE TABLE imagelist (intId INTEGER PRIMARY KEY, status TEXT, thumbnail TEXT, wallpaper TEXT)")
    with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "imagelist.csv"), newline="") as f:
        rows = [(r["intId"], r["status"], r["thumbnail"], r["wallpaper"]) for r in csv.DictReader(f)]
    db.executemany("INSERT INTO imagelist VALUES (?, ?, ?, ?)", rows)
    db.row_factory = sqlite3.Row
    return db


def png(width, height, rgb):
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    row = b"\0" + bytes(rgb) * width
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(row * height)) + chunk(b"IEND", b""))


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        parts = unquote(url.path).split("/")
        if parts[-1] == "json.php":
            query = {k: v[0] for k, v in parse_qs(url.query).items()}
            if query.get("action") != "select" or query.get("table") != "imagelist":
                return self.send_error(404)
            # where and order_by are SQL fragments that the app's protocol sends as they are
            sql = "SELECT * FROM imagelist WHERE 1=1 %s %s" % (query.get("where", ""), query.get("order_by", ""))
            try:
                rows = [dict(r) for r in self.server.db.execute(sql)]
            except sqlite3.Error as e:
                return self.send_error(400, str(e))
            return self.reply("application/json", json.dumps(rows).encode())
        if len(parts) >= 3 and parts[-3] == "wallpapers" and parts[-2] in SIZES:
            colour = zlib.crc32(parts[-1].encode()) & 0xFFFFFF
            return self.reply("image/png", png(*SIZES[parts[-2]], colour.to_bytes(3, "big")))
        self.send_error(404)

    def reply(self, content_type, body):
        self.send_response(200)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 80), Handler)
    server.db = load_database()
    server.serve_forever()
