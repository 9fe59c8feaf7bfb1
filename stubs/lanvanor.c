/*
 * Stand-in for the maker's native lanvanor library and for the RFID reader it drives; neither can
 * be had here. It exports the JNI functions that LanvaNorJNI binds to. The reader's field, the
 * tags lying on it, is a plain file named by the `field` setting of the cfg file: one tag a line,
 * its fields as name=value pairs separated by tabs (TRPINFO_J's names, a field left out is 0 or
 * empty). Every call reads that file anew and writes each change back at once.
 */
#include <jni.h>
#include <stddef.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>

#define INTS(X) X(isUserCard) X(checkoutAllowed) X(checkedOut) X(deleted) X(number) \
  X(numberOfParts) X(partNumber) X(mediaFormat) X(afi) X(dsfid)
#define STRS(X) X(uID) X(itemID) X(countryID) X(libraryID) X(branchID) X(departmentID) \
  X(signature) X(location) X(title) X(isbn)
#define STR_MAX 256
#define AFI_CHECKED_OUT 0xC2
#define AFI_CHECKED_IN 0x07

#define DECLARE_INT(f) int f;
#define DECLARE_STR(f) char f[STR_MAX];
typedef struct {
  INTS(DECLARE_INT) int errorCode;
  STRS(DECLARE_STR)
} TRPINFO;

enum {
  OK = 0, ERR_CFG = -1, ERR_ALREADY_OPEN = -2, ERR_NOT_OPEN = -3, ERR_NO_ITEM = -4,
  ERR_NO_INFO = -5, ERR_CHECKOUT_DENIED = -6, ERR_NOT_ONE_TAG = -7, ERR_PARTS = -8, ERR_FIELD = -9
};
static const char *MESSAGES[] = {
  "no error", "configuration file missing or without field setting", "reader already open",
  "reader not open", "no such item", "no item info given", "checkout not allowed",
  "not exactly one tag in the field", "number of tags in the field differs from numberOfParts",
  "field file cannot be read or written"
};

/* The fields of the field file, in the order they are written. */
#define FIELD_STR(f) {#f, offsetof(TRPINFO, f), 1},
#define FIELD_INT(f) {#f, offsetof(TRPINFO, f), 0},
static const struct { const char *name; size_t offset; int isString; } FIELDS[] = {
  STRS(FIELD_STR) INTS(FIELD_INT)
};
#define FIELD_COUNT (sizeof FIELDS / sizeof *FIELDS)

#define FN(type, name) JNIEXPORT type JNICALL Java_org_lanvanor_LanvaNorJNI_##name
#define INFO(ptr) ((TRPINFO *)(intptr_t)(ptr))

static int readerOpen;
static char openCfg[4096], fieldPath[4096];

/* Struct accessors: pointer 0 reads 0 or null and writes nothing. */
#define ACCESS_INT(f) \
  FN(void, TRPINFO_1J_1##f##_1set)(JNIEnv *env, jclass cls, jlong p, jobject o, jint v) { \
    if (p) INFO(p)->f = v; \
  } \
  FN(jint, TRPINFO_1J_1##f##_1get)(JNIEnv *env, jclass cls, jlong p, jobject o) { \
    return p ? INFO(p)->f : 0; \
  }
#define ACCESS_STR(f) \
  FN(void, TRPINFO_1J_1##f##_1set)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring v) { \
    if (!p) return; \
    const char *s = v ? (*env)->GetStringUTFChars(env, v, NULL) : NULL; \
    snprintf(INFO(p)->f, STR_MAX, "%s", s ? s : ""); \
    if (s) (*env)->ReleaseStringUTFChars(env, v, s); \
  } \
  FN(jstring, TRPINFO_1J_1##f##_1get)(JNIEnv *env, jclass cls, jlong p, jobject o) { \
    return p ? (*env)->NewStringUTF(env, INFO(p)->f) : NULL; \
  }
INTS(ACCESS_INT)
ACCESS_INT(errorCode)
STRS(ACCESS_STR)

FN(jlong, new_1TRPINFO_1J)(JNIEnv *env, jclass cls) {
  return (jlong)(intptr_t)calloc(1, sizeof(TRPINFO));
}

FN(void, delete_1TRPINFO_1J)(JNIEnv *env, jclass cls, jlong p) {
  free(INFO(p));
}

static int openReader(const char *cfg) {
  if (readerOpen) return ERR_ALREADY_OPEN;
  FILE *f = fopen(cfg, "r");
  if (!f) return ERR_CFG;
  char line[4096];
  const char *slash = strrchr(cfg, '/');
  fieldPath[0] = 0;
  while (fgets(line, sizeof line, f)) {
    line[strcspn(line, "\r\n")] = 0;
    if (strncmp(line, "field=", 6) || !line[6]) continue;
    if (line[6] == '/' || !slash) snprintf(fieldPath, sizeof fieldPath, "%s", line + 6);
    else snprintf(fieldPath, sizeof fieldPath, "%.*s/%s", (int)(slash - cfg), cfg, line + 6);
  }
  fclose(f);
  if (!fieldPath[0]) return ERR_CFG;
  snprintf(openCfg, sizeof openCfg, "%s", cfg);
  readerOpen = 1;
  return OK;
}

/* cfg NULL closes whichever reader is open. */
static int closeReader(const char *cfg) {
  if (!readerOpen || (cfg && strcmp(cfg, openCfg))) return ERR_NOT_OPEN;
  readerOpen = 0;
  return OK;
}

FN(jint, OpenReaderJ_1_1SWIG_10)(JNIEnv *env, jclass cls) {
  return openReader("lanvanor.cfg");
}

FN(jint, OpenReaderJ_1_1SWIG_11)(JNIEnv *env, jclass cls, jstring cfg) {
  const char *s = (*env)->GetStringUTFChars(env, cfg, NULL);
  int result = openReader(s);
  (*env)->ReleaseStringUTFChars(env, cfg, s);
  return result;
}

FN(jint, CloseReaderJ_1_1SWIG_10)(JNIEnv *env, jclass cls) {
  return closeReader(NULL);
}

FN(jint, CloseReaderJ_1_1SWIG_11)(JNIEnv *env, jclass cls, jstring cfg) {
  const char *s = (*env)->GetStringUTFChars(env, cfg, NULL);
  int result = closeReader(s);
  (*env)->ReleaseStringUTFChars(env, cfg, s);
  return result;
}

/* Reads the tags lying in the field into *tags (freed by the caller); their number or an error. */
static int readField(TRPINFO **tags) {
  *tags = NULL;
  if (!readerOpen) return ERR_NOT_OPEN;
  FILE *f = fopen(fieldPath, "r");
  if (!f) return ERR_FIELD;
  char *line = NULL, *save;
  size_t size = 0;
  int n = 0;
  while (getline(&line, &size, f) >= 0) {
    line[strcspn(line, "\r\n")] = 0;
    if (!line[0]) continue;
    *tags = realloc(*tags, (n + 1) * sizeof **tags);
    TRPINFO *tag = memset(&(*tags)[n++], 0, sizeof **tags);
    for (char *pair = strtok_r(line, "\t", &save); pair; pair = strtok_r(NULL, "\t", &save)) {
      char *value = strchr(pair, '=');
      if (!value) continue;
      *value++ = 0;
      for (size_t k = 0; k < FIELD_COUNT; k++) {
        if (strcmp(pair, FIELDS[k].name)) continue;
        char *at = (char *)tag + FIELDS[k].offset;
        if (FIELDS[k].isString) snprintf(at, STR_MAX, "%s", value);
        else *(int *)at = (int)strtol(value, NULL, strncasecmp(value, "0x", 2) ? 10 : 16);
      }
    }
  }
  free(line);
  fclose(f);
  return n;
}

static int writeField(const TRPINFO *tags, int n) {
  FILE *f = fopen(fieldPath, "w");
  if (!f) return ERR_FIELD;
  for (int i = 0; i < n; i++) {
    for (size_t k = 0; k < FIELD_COUNT; k++) {
      const char *at = (const char *)&tags[i] + FIELDS[k].offset;
      if (FIELDS[k].isString) fprintf(f, "%s=%s", FIELDS[k].name, at);
      else fprintf(f, "%s=%d", FIELDS[k].name, *(const int *)at);
      fputc(k + 1 < FIELD_COUNT ? '\t' : '\n', f);
    }
  }
  return fclose(f) ? ERR_FIELD : OK;
}

/* The outcome of reading n tags and asking for tag item. */
static int checkItem(int n, int item) {
  return n < 0 ? n : item < 0 || item >= n ? ERR_NO_ITEM : OK;
}

/* Writes the tags back when the job's checks passed; frees them. The job's outcome. */
static int finish(TRPINFO *tags, int n, int result) {
  if (result == OK) result = writeField(tags, n);
  free(tags);
  return result;
}

/* Writes info to tag, keeping the tag's uID, its chip's own serial. */
static void writeTag(TRPINFO *tag, const TRPINFO *info) {
  char uID[STR_MAX];
  memcpy(uID, tag->uID, STR_MAX);
  *tag = *info;
  memcpy(tag->uID, uID, STR_MAX);
}

FN(jint, GetNumberOfItemsJ)(JNIEnv *env, jclass cls) {
  TRPINFO *tags;
  int n = readField(&tags);
  free(tags);
  return n;
}

FN(jint, GetItemJ)(JNIEnv *env, jclass cls, jint item, jlong p, jobject o) {
  TRPINFO *tags;
  int n = readField(&tags);
  int result = n >= 0 && !p ? ERR_NO_INFO : checkItem(n, item);
  if (result == OK) *INFO(p) = tags[item];
  free(tags);
  return result;
}

FN(jint, CheckoutItemJ)(JNIEnv *env, jclass cls, jint item) {
  TRPINFO *tags;
  int n = readField(&tags);
  int result = checkItem(n, item);
  if (result == OK && !tags[item].checkoutAllowed) result = ERR_CHECKOUT_DENIED;
  if (result == OK) {
    tags[item].checkedOut = 1;
    tags[item].afi = AFI_CHECKED_OUT;
  }
  return finish(tags, n, result);
}

FN(jint, CheckinItemJ)(JNIEnv *env, jclass cls, jint item) {
  TRPINFO *tags;
  int n = readField(&tags);
  int result = checkItem(n, item);
  if (result == OK) {
    tags[item].checkedOut = 0;
    tags[item].afi = AFI_CHECKED_IN;
  }
  return finish(tags, n, result);
}

FN(jint, WriteItemJ_1_1SWIG_10)(JNIEnv *env, jclass cls, jlong p, jobject o) {
  TRPINFO *tags;
  int n = readField(&tags);
  int result = n < 0 ? n : !p ? ERR_NO_INFO : n != 1 ? ERR_NOT_ONE_TAG : OK;
  if (result == OK) writeTag(&tags[0], INFO(p));
  return finish(tags, n, result);
}

FN(jint, WriteItemJ_1_1SWIG_11)(JNIEnv *env, jclass cls, jint item, jlong p, jobject o) {
  TRPINFO *tags;
  int n = readField(&tags);
  int result = n >= 0 && !p ? ERR_NO_INFO : checkItem(n, item);
  if (result == OK) writeTag(&tags[item], INFO(p));
  return finish(tags, n, result);
}

FN(jint, WriteMediaPackageJ)(JNIEnv *env, jclass cls, jlong p, jobject o) {
  TRPINFO *tags;
  int n = readField(&tags);
  int result = n < 0 ? n : !p ? ERR_NO_INFO : n != INFO(p)->numberOfParts ? ERR_PARTS : OK;
  for (int i = 0; result == OK && i < n; i++) {
    writeTag(&tags[i], INFO(p));
    tags[i].partNumber = i + 1;
  }
  return finish(tags, n, result);
}

FN(jstring, GetErrorMessageJ)(JNIEnv *env, jclass cls, jint code) {
  char text[64];
  if (code <= 0 && code > -(jint)(sizeof MESSAGES / sizeof *MESSAGES))
    return (*env)->NewStringUTF(env, MESSAGES[-code]);
  snprintf(text, sizeof text, "unknown error code %d", (int)code);
  return (*env)->NewStringUTF(env, text);
}
