#!/usr/bin/env python3
"""Stand-in for the app's book server, which can't be had: answers Api's GET_SHELF, GET_TXT_REFRESH and
GET_LOG_SHOW on 127.0.0.1:8765 from books.json beside it, read again on every request."""
import json
import os
import time
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qsl, urlparse

BOOKS = os.path.join(os.path.dirname(os.path.abspath(__file__)), "books.json")
first_seen = {}  # phone_code: when the server first saw the device, Unix seconds


def answer(path, query):
    with open(BOOKS, encoding="utf-8") as f:
        books = json.load(f)
    if path == "/api/shelf" and query.get("phone_code"):
        created = first_seen.setdefault(query["phone_code"], int(time.time()))
        shelf = [{k: b[k] for k in ("id", "title", "author", "update_title", "update_time")} for b in books if b["on_shelf"]]
        return {"createtime": created, "list": shelf}
    if path == "/api/refresh" and "data" in query:
        sent = [(s.get("title"), s.get("author")) for s in json.loads(query["data"])]
        return [{k: b[k] for k in ("title", "update_title", "update_time")} for b in books if (b["title"], b["author"]) in sent]
    if path == "/api/log":
        print("ad shown:", ", ".join(f"{k}={v}" for k, v in sorted(query.items())), flush=True)
        return None
    raise ValueError(path)


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        try:
            reply = {"code": "200", "msg": "ok", "data": answer(url.path, dict(parse_qsl(url.query)))}  # Constants.SUCESSCODE
        except ValueError:
            reply = {"code": "400", "msg": "bad request", "data": None}
        body = json.dumps(reply, ensure_ascii=False).encode()
        self.send_response(200)
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, *args):
        pass


HTTPServer(("127.0.0.1", 8765), Handler).serve_forever()
