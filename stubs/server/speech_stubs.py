#!/usr/bin/env python3
"""Stand-in for the remote services the app talks to, on one local HTTP port (Python 3 standard library).

It stands for:
  * Google Cloud Storage, JSON API: object metadata GET, resumable uploads with the
    ifGenerationMatch precondition (412 when it fails), and the OAuth token endpoint that
    service-account credentials ask for an access token. Objects are kept on disk.
  * The app's backend (provideRetrofit()): POST transcribe/ (form field `audio`, a
    https://storage.googleapis.com/<bucket>/<name> link): the object is read from this stand-in's
    store, converted with sox and recognised by pocketsphinx (pocketsphinx-en-us model).
  * The translation endpoint GET translate_a/single (TranslationApi): the text goes to Apertium
    (apertium-eng-spa); a language pair without Apertium data answers HTTP 400. With sl=auto the
    source is told from the text, and text already in the target language comes back unchanged.
  * The dictionary GET api/v2/entries/en/{word} (DictionaryApi): meanings, parts of speech,
    definitions, examples and synonyms from WordNet (`wn WORD -over`, package wordnet), the
    phonetic text from `espeak-ng --ipa`; a word WordNet does not know answers HTTP 404 with the
    real service's "No Definitions Found" body.
  * The backend's summary and chat endpoints (no served package holds its language model):
    POST gensummary/ (form `transcribe_text`): summary and keywords from Debian's Open Text
    Summarizer (ots); `actitem` the sentences that ask for an action (must, should, need to...).
    POST extract_text/ (multipart `chatId`, `transcibeText`) keeps the text under that chat id and
    answers suggestion questions made from its keywords, one numbered question a line.
    POST qna_text/ (multipart `chatId`, `answer` = the question): the sentences of that chat's text
    that share the most words with the question. POST delete_id/ (multipart `chatId`) drops it.
    A text with no keywords, or an unknown chat id, answers `success: false` (HTTP 400 for the chat
    calls: the app tells their failure by the status).

Start: python3 stubs/server/speech_stubs.py --port 0 [--data DIR] [--key-out FILE]
It prints `PORT <n>` on stdout once it listens; with --key-out it first writes a throwaway
service-account key JSON whose token_uri points here (the app's `speech.serviceAccountKey`).
Endpoints live in ROUTES: add a (method, path regex) -> handler entry for a new one.
"""
import argparse
import json
import os
import re
import shutil
import subprocess
import sys
import tempfile
import threading
import time
import urllib.parse
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

DATA_DIR = None  # set in main(): objects are stored under DATA_DIR/<bucket>/<name>
_lock = threading.Lock()
_uploads = {}  # upload id -> {"bucket", "name", "meta", "path", "precondition"}


class Reply(Exception):
    """Raised by a handler to answer with an HTTP status and a JSON body."""

    def __init__(self, status, body):
        super().__init__(status)
        self.status, self.body = status, body


def gcs_error(status, message):
    return Reply(status, {"error": {"code": status, "message": message, "errors": [{"message": message}]}})


# ---------------------------------------------------------------- Cloud Storage ----------------

def _object_path(bucket, name):
    safe = urllib.parse.quote(name, safe="")
    return os.path.join(DATA_DIR, "gcs", urllib.parse.quote(bucket, safe=""), safe)


def _read_meta(bucket, name):
    path = _object_path(bucket, name)
    try:
        with open(path + ".meta.json") as f:
            return json.load(f)
    except FileNotFoundError:
        return None


def _check_precondition(bucket, name, if_generation_match):
    if if_generation_match is None:
        return
    meta = _read_meta(bucket, name)
    current = int(meta["generation"]) if meta else 0
    if current != int(if_generation_match):
        raise gcs_error(412, "At least one of the pre-conditions you specified did not hold.")


def _store_object(bucket, name, data_file, content_type, precondition):
    with _lock:
        _check_precondition(bucket, name, precondition)
        path = _object_path(bucket, name)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        shutil.move(data_file, path)
        generation = str(time.time_ns() // 1000)
        size = os.path.getsize(path)
        now = time.strftime("%Y-%m-%dT%H:%M:%S.000Z", time.gmtime())
        meta = {
            "kind": "storage#object", "id": f"{bucket}/{name}/{generation}", "name": name, "bucket": bucket,
            "generation": generation, "metageneration": "1", "contentType": content_type or "application/octet-stream",
            "size": str(size), "timeCreated": now, "updated": now, "storageClass": "STANDARD",
            "selfLink": f"/storage/v1/b/{bucket}/o/{urllib.parse.quote(name, safe='')}",
        }
        with open(path + ".meta.json", "w") as f:
            json.dump(meta, f)
        return meta


def gcs_get_object(req, m):
    bucket, name = urllib.parse.unquote(m["bucket"]), urllib.parse.unquote(m["name"])
    meta = _read_meta(bucket, name)
    if meta is None:
        raise gcs_error(404, f"No such object: {bucket}/{name}")
    if req.query.get("alt") == "media":
        with open(_object_path(bucket, name), "rb") as f:
            return 200, f.read(), meta["contentType"]
    return 200, meta


def gcs_start_upload(req, m):
    bucket = urllib.parse.unquote(m["bucket"])
    upload_type = req.query.get("uploadType")
    meta = json.loads(req.body or b"{}") if upload_type == "resumable" else {}
    name = req.query.get("name") or meta.get("name")
    if not name:
        raise gcs_error(400, "Object name is required")
    precondition = req.query.get("ifGenerationMatch")
    if upload_type == "media":
        tmp = _temp_with(req.body)
        return 200, _store_object(bucket, name, tmp, req.headers.get("Content-Type"), precondition)
    if upload_type != "resumable":
        raise gcs_error(400, f"uploadType {upload_type} is not supported here")
    with _lock:
        _check_precondition(bucket, name, precondition)
    upload_id = uuid.uuid4().hex
    fd, path = tempfile.mkstemp(dir=os.path.join(DATA_DIR, "uploads"))
    os.close(fd)
    _uploads[upload_id] = {"bucket": bucket, "name": name, "path": path, "precondition": precondition,
                           "contentType": meta.get("contentType") or req.headers.get("X-Upload-Content-Type")}
    location = f"http://{req.headers.get('Host')}/upload/storage/v1/b/{m['bucket']}/o?uploadType=resumable&upload_id={upload_id}"
    return 200, {}, None, {"Location": location}


def gcs_put_upload(req, m):
    upload = _uploads.get(req.query.get("upload_id", ""))
    if upload is None:
        raise gcs_error(404, "No such upload session")
    content_range = req.headers.get("Content-Range", "")
    with open(upload["path"], "ab") as f:
        f.write(req.body)
    received = os.path.getsize(upload["path"])
    # "bytes a-b/total", "bytes */total" (finalise or query) or ".../*" (more to come)
    total = content_range.rsplit("/", 1)[-1] if "/" in content_range else str(received)
    if total == "*" or int(total) > received:
        headers = {"Range": f"bytes=0-{received - 1}"} if received else {}
        return 308, b"", None, headers
    del _uploads[req.query["upload_id"]]
    return 200, _store_object(upload["bucket"], upload["name"], upload["path"], upload["contentType"],
                              upload["precondition"])


def oauth_token(req, m):
    form = urllib.parse.parse_qs(req.body.decode())
    if not form.get("assertion") and not form.get("refresh_token"):
        raise Reply(400, {"error": "invalid_grant"})
    return 200, {"access_token": "stub-" + uuid.uuid4().hex, "expires_in": 3600, "token_type": "Bearer"}


# ---------------------------------------------------------------- backend ----------------------

def _storage_object_from_link(link):
    parsed = urllib.parse.urlparse(link)
    parts = parsed.path.lstrip("/").split("/", 1)
    if len(parts) != 2 or not parts[1]:
        return None
    bucket, name = urllib.parse.unquote(parts[0]), urllib.parse.unquote(parts[1])
    return _object_path(bucket, name) if _read_meta(bucket, name) else None


def recognise(audio_file):
    """Utterances recognised by pocketsphinx in audio_file (any format sox reads)."""
    with tempfile.TemporaryDirectory() as tmp:
        wav = os.path.join(tmp, "in16k.wav")
        conv = subprocess.run(["sox", audio_file, "-r", "16000", "-c", "1", "-b", "16", "-e", "signed-integer", wav],
                              capture_output=True, text=True)
        if conv.returncode != 0:
            raise ValueError("Unsupported audio: " + (conv.stderr.strip().splitlines() or ["sox failed"])[-1])
        out = subprocess.run(["pocketsphinx_continuous", "-infile", wav, "-logfn", os.devnull],
                             capture_output=True, text=True, timeout=300)
        if out.returncode != 0:
            raise ValueError("Recognition failed")
        return [line.strip() for line in out.stdout.splitlines() if line.strip()]


def backend_transcribe(req, m):
    link = (req.form().get("audio") or [""])[0]
    path = _storage_object_from_link(link)
    if path is None:
        return 200, {"success": False, "message": f"Audio not found: {link}", "data": None}
    try:
        utterances = recognise(path)
    except (ValueError, subprocess.TimeoutExpired) as e:
        return 200, {"success": False, "message": str(e), "data": None}
    # pocketsphinx has no diarization: every utterance is speaker 0
    return 200, {"success": True, "message": "Transcription completed",
                 "data": {"transcript": " ".join(utterances),
                          "sentences_with_diarization": [{"speaker": 0, "sentence": u} for u in utterances]}}


# ---------------------------------------------------------------- summary and chat -------------

_chats = {}  # chat id -> text kept by extract_text/
_ACTION = re.compile(r"\b(must|should|need to|needs to|have to|has to|remember to|don't forget|please)\b", re.I)
_STOP = {"a", "an", "the", "and", "or", "but", "of", "to", "in", "on", "at", "for", "with", "is", "are", "was",
         "were", "be", "it", "its", "this", "that", "what", "who", "how", "why", "when", "where", "which", "do",
         "does", "did", "about", "i", "you", "we", "they", "he", "she", "me", "my", "your", "tell", "text", "can"}


def sentences(text):
    return [s.strip() for s in re.split(r"(?<=[.!?])\s+|\n+", text) if s.strip()]


def ots(text, keywords_only=False):
    """The summary (or the keywords, most important first) Debian's ots gives for text."""
    with tempfile.NamedTemporaryFile("w", suffix=".txt", delete=False) as f:
        f.write(text.strip() + "\n")
    try:
        args = ["ots", "-a", f.name] if keywords_only else ["ots", "--ratio", "30", f.name]
        out = subprocess.run(args, capture_output=True, text=True, timeout=60)
    finally:
        os.unlink(f.name)
    if out.returncode != 0:
        raise ValueError("ots failed: " + out.stderr.strip())
    if keywords_only:  # Article talks about "kw1,kw2,"
        quoted = re.search(r'"(.*)"', out.stdout)
        return [k for k in (quoted.group(1) if quoted else "").split(",") if k.strip()]
    return out.stdout.strip()


def chat_fail(message):
    return Reply(400, {"success": False, "message": message, "data": None})


def backend_gensummary(req, m):
    text = (req.form().get("transcribe_text") or [""])[0]
    keywords = ots(text, keywords_only=True) if text.strip() else []
    if not keywords:
        return 200, {"success": False, "message": "Nothing to summarize: the text has no keywords", "data": None}
    actions = [s for s in sentences(text) if _ACTION.search(s)]
    return 200, {"success": True, "message": "Summary generated",
                 "data": {"summary": ots(text), "keywords": ", ".join(keywords), "actitem": "\n".join(actions)}}


def backend_extract_text(req, m):
    form = req.form()
    chat_id, text = (form.get("chatId") or [""])[0], (form.get("transcibeText") or [""])[0]
    keywords = ots(text, keywords_only=True) if text.strip() else []
    if not chat_id or not keywords:
        raise chat_fail("No keywords in the text to ask about")
    with _lock:
        _chats[chat_id] = text
    questions = [f"What does the text say about {k}?" for k in keywords[:3]]
    # one numbered question a line: the app drops what stands before the first "."
    prompt = "\n".join(f"{i}.{q}" for i, q in enumerate(questions, 1))
    return 200, {"success": True, "message": "Text extracted", "data": {"suggestion_prompt": prompt, "text": text}}


def _words(text):
    return {w for w in re.findall(r"[\w']+", text.lower()) if w not in _STOP}


def backend_qna_text(req, m):
    form = req.form()
    chat_id, question = (form.get("chatId") or [""])[0], (form.get("answer") or [""])[0]
    with _lock:
        text = _chats.get(chat_id)
    if text is None:
        raise chat_fail(f"Unknown chat id {chat_id}")
    asked = _words(question)
    scored = [(len(asked & _words(s)), i, s) for i, s in enumerate(sentences(text))]
    best = max((score for score, _, _ in scored), default=0)
    if best == 0:
        answer = "The text does not say."
    else:
        answer = " ".join(s for score, _, s in scored if score == best)
    return 200, {"success": True, "message": "Answer generated", "data": {"Answer": answer}}


def backend_delete_id(req, m):
    chat_id = (req.form().get("chatId") or [""])[0]
    with _lock:
        known = _chats.pop(chat_id, None) is not None
    if not known:
        raise chat_fail(f"Unknown chat id {chat_id}")
    return 200, {"success": True, "message": "Chat deleted", "data": {"object deleted": chat_id}}


# ---------------------------------------------------------------- translation ------------------

ISO_TO_APERTIUM = {"en": "eng", "es": "spa", "ca": "cat", "fr": "fra", "pt": "por", "it": "ita", "de": "deu",
                   "gl": "glg", "eu": "eus", "ro": "ron", "nl": "nld", "af": "afr", "da": "dan", "sv": "swe",
                   "no": "nob", "is": "isl", "pl": "pol", "ru": "rus", "uk": "ukr", "bg": "bul", "mk": "mkd"}
_modes = None


def apertium_modes():
    global _modes
    if _modes is None:
        try:
            out = subprocess.run(["apertium", "-l"], capture_output=True, text=True).stdout
        except FileNotFoundError:
            out = ""
        _modes = {line.strip() for line in out.splitlines() if re.fullmatch(r"[a-z]{3}-[a-z]{3}", line.strip())}
    return _modes


def translate(req, m):
    q, tl, sl = req.query.get("q", ""), req.query.get("tl", ""), req.query.get("sl", "auto")
    target, source = ISO_TO_APERTIUM.get(tl), ISO_TO_APERTIUM.get(sl)
    if sl == "auto":
        # the source is told from the text: the installed pair whose analyser leaves the fewest unknown
        # words (marked * without -u); text already in the target language comes back as it is
        unknown = lambda mode: subprocess.run(["apertium", mode], input=q, capture_output=True, text=True).stdout.count("*")
        source = min(sorted(apertium_modes()), key=unknown, default="-").split("-")[0]
        if source == target:
            return 200, [[[q, q, None, None, 3]], None, tl]
    mode = f"{source}-{target}"
    if mode not in apertium_modes():
        raise Reply(400, {"error": f"No translation data for {sl} -> {tl}"})
    sentences = [s for s in re.split(r"(?<=[.!?])\s+|\n+", q) if s.strip()] or [q]
    result = []
    for sentence in sentences:
        out = subprocess.run(["apertium", "-u", mode], input=sentence, capture_output=True, text=True)
        if out.returncode != 0:
            raise Reply(500, {"error": out.stderr.strip()})
        result.append([out.stdout.strip(), sentence, None, None, 3])
    source_iso = next((k for k, v in ISO_TO_APERTIUM.items() if v == mode.split("-")[0]), sl)
    return 200, [result, None, source_iso]


# ---------------------------------------------------------------- dictionary -------------------

WN_POS = {"noun": "noun", "verb": "verb", "adj": "adjective", "adv": "adverb"}
SENSE = re.compile(r"^\d+\.\s+(?:\(\d+\)\s+)?(?P<words>.*?) -- \((?P<gloss>.*)\)\s*$")


def wordnet_meanings(word):
    """Meanings of `word` from WordNet's `wn WORD -over`: one per part of speech, in wn's order."""
    out = subprocess.run(["wn", word.replace(" ", "_"), "-over"], capture_output=True, text=True).stdout
    meanings, current = [], None
    for line in out.splitlines():
        head = re.match(r"^Overview of (noun|verb|adj|adv) ", line)
        if head:
            current = {"partOfSpeech": WN_POS[head.group(1)], "definitions": [], "synonyms": [], "antonyms": []}
            meanings.append(current)
            continue
        sense = SENSE.match(line)
        if current is None or not sense:
            continue
        gloss = sense.group("gloss")
        definition = gloss.split('; "', 1)[0].strip()
        examples = re.findall(r'"([^"]+)"', gloss[len(definition):])
        synonyms = [w.strip().replace("_", " ") for w in sense.group("words").split(",")]
        synonyms = [w for w in synonyms if w and w.lower() != word.lower()]
        entry = {"definition": definition, "synonyms": synonyms, "antonyms": []}
        if examples:
            entry["example"] = examples[0]
        current["definitions"].append(entry)
        current["synonyms"] += [w for w in synonyms if w not in current["synonyms"]]
    return [m for m in meanings if m["definitions"]]


def phonetic_text(word):
    """IPA of `word` as espeak-ng speaks it (American English), between slashes like the real service."""
    out = subprocess.run(["espeak-ng", "-q", "--ipa", "-v", "en-us", word], capture_output=True, text=True)
    ipa = " ".join(out.stdout.split())
    return f"/{ipa}/" if out.returncode == 0 and ipa else None


def dictionary_entries(req, m):
    word = urllib.parse.unquote(m["word"]).strip()
    meanings = wordnet_meanings(word) if word else []
    if not meanings:
        raise Reply(404, {"title": "No Definitions Found",
                          "message": "Sorry pal, we couldn't find definitions for the word you were looking for.",
                          "resolution": "You can try the search again at later time or head to the web instead."})
    phonetic = phonetic_text(word)
    licence = {"name": "WordNet 3.0 license", "url": "https://wordnet.princeton.edu/license-and-commercial-use"}
    entry = {"word": word, "phonetics": [{"text": phonetic, "audio": ""}] if phonetic else [],
             "meanings": meanings, "license": licence, "sourceUrls": []}
    if phonetic:
        entry["phonetic"] = phonetic
    return 200, [entry]


# ---------------------------------------------------------------- routing ----------------------

ROUTES = {
    ("GET", r"/storage/v1/b/(?P<bucket>[^/]+)/o/(?P<name>[^?]+)"): gcs_get_object,
    ("POST", r"/upload/storage/v1/b/(?P<bucket>[^/]+)/o"): gcs_start_upload,
    ("PUT", r"/upload/storage/v1/b/(?P<bucket>[^/]+)/o"): gcs_put_upload,
    ("POST", r"/token"): oauth_token,
    ("POST", r"/transcribe/"): backend_transcribe,
    ("POST", r"/gensummary/"): backend_gensummary,
    ("POST", r"/extract_text/"): backend_extract_text,
    ("POST", r"/qna_text/"): backend_qna_text,
    ("POST", r"/delete_id/"): backend_delete_id,
    ("GET", r"/translate_a/single"): translate,
    ("GET", r"/api/v2/entries/en/(?P<word>[^/]+)"): dictionary_entries,
}


def _temp_with(data):
    fd, path = tempfile.mkstemp(dir=os.path.join(DATA_DIR, "uploads"))
    with os.fdopen(fd, "wb") as f:
        f.write(data)
    return path


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        sys.stderr.write("%s %s\n" % (self.command, fmt % args))

    def form(self):
        ctype = self.headers.get("Content-Type", "")
        if ctype.startswith("multipart/form-data"):
            boundary = ctype.split("boundary=", 1)[1].strip('"').encode()
            fields = {}
            for part in self.body.split(b"--" + boundary):
                head, _, value = part.partition(b"\r\n\r\n")
                name = re.search(rb'name="([^"]*)"', head)
                if name:
                    fields.setdefault(name.group(1).decode(), []).append(value.rsplit(b"\r\n", 1)[0].decode())
            return fields
        return urllib.parse.parse_qs(self.body.decode(), keep_blank_values=True)

    def _handle(self):
        length = int(self.headers.get("Content-Length") or 0)
        self.body = self.rfile.read(length) if length else b""
        url = urllib.parse.urlsplit(self.path)
        self.query = {k: v[-1] for k, v in urllib.parse.parse_qs(url.query, keep_blank_values=True).items()}
        for (method, pattern), handler in ROUTES.items():
            match = re.fullmatch(pattern, url.path)
            if method == self.command and match:
                try:
                    result = handler(self, match.groupdict())
                except Reply as r:
                    result = (r.status, r.body)
                except Exception as e:  # report instead of dropping the connection
                    result = (500, {"error": repr(e)})
                return self._send(*result)
        self._send(404, {"error": f"no route for {self.command} {url.path}"})

    def _send(self, status, body, content_type=None, headers=None):
        if not isinstance(body, (bytes, bytearray)):
            body = json.dumps(body).encode()
            content_type = content_type or "application/json; charset=UTF-8"
        self.send_response(status)
        for k, v in (headers or {}).items():
            self.send_header(k, v)
        if content_type:
            self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    do_GET = do_POST = do_PUT = do_DELETE = _handle


def write_service_account_key(path, port):
    """A throwaway RSA key in the service-account JSON form, token_uri pointing at this server."""
    pem = subprocess.run(["openssl", "genpkey", "-algorithm", "RSA", "-pkeyopt", "rsa_keygen_bits:2048"],
                         capture_output=True, text=True, check=True).stdout
    key = {"type": "service_account", "project_id": "speech-stub", "private_key_id": uuid.uuid4().hex,
           "private_key": pem, "client_email": "stub@speech-stub.iam.gserviceaccount.com", "client_id": "1",
           "token_uri": f"http://127.0.0.1:{port}/token"}
    with open(path, "w") as f:
        json.dump(key, f)


def main():
    global DATA_DIR
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=0)
    parser.add_argument("--data", help="folder for stored objects (default: a temporary folder)")
    parser.add_argument("--key-out", help="write a throwaway service-account key JSON here")
    args = parser.parse_args()
    DATA_DIR = args.data or tempfile.mkdtemp(prefix="speech-stubs-")
    os.makedirs(os.path.join(DATA_DIR, "uploads"), exist_ok=True)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    port = server.server_address[1]
    if args.key_out:
        write_service_account_key(args.key_out, port)
    print(f"PORT {port}", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
