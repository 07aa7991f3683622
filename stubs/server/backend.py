#!/usr/bin/env python3
"""Stand-in for the app's backend server, which can't be had: serves on 127.0.0.1.

GET  /book/intro?book_id=ID  -> {"code": 200, "message": intro} from books.json beside this file,
                                or {"code": 404, ...} for an unknown book.
POST /task/finish (JSON with task_id, activity_type) -> records the completed task and answers
                                {"code": 200, "message": ..., "task_id": ..., "activity_type": ...}.

Usage: python3 stubs/server/backend.py [port]   (port 8787 by default, the app's configured host)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "books.json"), encoding="utf-8") as f:
    BOOKS = json.load(f)
TASKS = []


class Handler(BaseHTTPRequestHandler):
    def answer(self, body):
        data = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        url = urlparse(self.path)
        if url.path != "/book/intro":
            return self.send_error(404)
        book_id = parse_qs(url.query).get("book_id", [""])[0]
        if book_id in BOOKS:
            self.answer({"code": 200, "message": BOOKS[book_id]})
        else:
            self.answer({"code": 404, "message": "没有这本书：" + book_id})

    def do_POST(self):
        if urlparse(self.path).path != "/task/finish":
            return self.send_error(404)
        task = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        record = {"task_id": task.get("task_id"), "activity_type": task.get("activity_type")}
        TASKS.append(record)
        self.answer(dict(record, code=200, message="任务 %s 已完成，共记录 %d 次" % (record["task_id"], len(TASKS))))


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8787
    print("backend stand-in on http://127.0.0.1:%d" % port, flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
