/*
 * Defines ten tables, checks on every open that the database on disk matches them, and gives out
 * lazily built DAO objects that run their queries through this database. createOpenHelper() wires
 * a RoomOpenHelper delegate whose callbacks create, drop and validate the tables.
 * createInvalidationTracker() lists the same tables so observers learn of changes, and
 * clearAllTables() empties them in one transaction. Any table added or altered must be changed
 * alike in createAllTables, dropAllTables, onValidateSchema, the tracker list and clearAllTables,
 * or validation or change tracking falls out of step.
 */
package ai.velnovio.android.data.sources.local;

import ai.velnovio.android.data.sources.local.dao.CategoriesDao;
import ai.velnovio.android.data.sources.local.dao.CategoriesDao_Impl;
import ai.velnovio.android.data.sources.local.dao.ChatHistoryDao;
import ai.velnovio.android.data.sources.local.dao.ChatHistoryDao_Impl;
import ai.velnovio.android.data.sources.local.dao.ConversationDao;
import ai.velnovio.android.data.sources.local.dao.ConversationDao_Impl;
import ai.velnovio.android.data.sources.local.dao.ConversationMessagesDao;
import ai.velnovio.android.data.sources.local.dao.ConversationMessagesDao_Impl;
import ai.velnovio.android.data.sources.local.dao.FieldsDao;
import ai.velnovio.android.data.sources.local.dao.FieldsDao_Impl;
import ai.velnovio.android.data.sources.local.dao.TemplatesDao;
import ai.velnovio.android.data.sources.local.dao.TemplatesDao_Impl;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of VelnovioDatabase. It creates the tables that the DAO implementations read
 * and write, at schema version 16, and hands out one DAO instance of each kind.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VelnovioDatabase_Impl extends VelnovioDatabase {
  // Each DAO field starts null and is filled on the first call to its getter. volatile lets the
  // unlocked first read in the getter see a fully constructed DAO.
  private volatile CategoriesDao _categoriesDao;

  private volatile ChatHistoryDao _chatHistoryDao;

  private volatile ConversationMessagesDao _conversationMessagesDao;

  private volatile ConversationDao _conversationDao;

  private volatile FieldsDao _fieldsDao;

  private volatile TemplatesDao _templatesDao;

  // Builds the SQLite open helper whose callback is the RoomOpenHelper below, so every open of the
  // file goes through the create, migrate and validate steps defined here.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 16 is the schema version. RoomOpenHelper compares it with the version stored in the file to
    // decide between creating the tables, migrating them, or opening them as they are.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(16) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // AUTOINCREMENT makes SQLite hand out ids larger than any used before, so a deleted
        // category's id is not reused.
        db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`categoryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryTitle` TEXT NOT NULL, `categoryDescription` TEXT NOT NULL, `categoryIcon` TEXT NOT NULL, `categoryFavorite` INTEGER NOT NULL, `isVisibleToUser` INTEGER NOT NULL)");
        // createdAt is stored as INTEGER and is NOT NULL, so every history row must carry a value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_history` (`historyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `responseText` TEXT NOT NULL, `promptText` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
        // templateId is declared as a table-level primary key without AUTOINCREMENT. Inserting a
        // row whose id is already present therefore conflicts, and the DAO's insert strategy
        // decides what happens.
        db.execSQL("CREATE TABLE IF NOT EXISTS `templates` (`templateId` INTEGER NOT NULL, `templateDescription` TEXT NOT NULL, `templateIcon` TEXT NOT NULL, `templateName` TEXT NOT NULL, `templatePromptText` TEXT NOT NULL, `templateIsPro` INTEGER NOT NULL, `templateFavorite` INTEGER NOT NULL, PRIMARY KEY(`templateId`))");
        // This and the other join tables key on the pair of ids, so each link is stored once. They
        // declare no foreign keys, so deleting a category or a history row leaves its links in
        // place unless a DAO removes them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `category_chat_history` (`categoryId` INTEGER NOT NULL, `historyId` INTEGER NOT NULL, PRIMARY KEY(`categoryId`, `historyId`))");
        // idx and characterLimit are plain NOT NULL integers. The schema puts no range on them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fields` (`fieldId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `characterLimit` INTEGER NOT NULL, `idx` INTEGER NOT NULL, `name` TEXT NOT NULL, `placeholderText` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `templates_fields` (`templateId` INTEGER NOT NULL, `fieldId` INTEGER NOT NULL, PRIMARY KEY(`templateId`, `fieldId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `templates_categories` (`templateId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, PRIMARY KEY(`templateId`, `categoryId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `template_chat_history` (`templateId` INTEGER NOT NULL, `historyId` INTEGER NOT NULL, PRIMARY KEY(`templateId`, `historyId`))");
        // lastMessageId is the only nullable column here, so a conversation can exist before a
        // last message is recorded. firstMessageId is required from the start.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ConversationEntity` (`conversationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `firstMessageText` TEXT NOT NULL, `firstMessageId` TEXT NOT NULL, `lastMessageId` TEXT, `createdAt` INTEGER NOT NULL)");
        // messageId is TEXT and is the primary key, so message ids are strings chosen by the
        // caller rather than row numbers. conversationId links a message to its conversation only
        // by value, with no foreign key or index.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ConversationMessageEntity` (`messageId` TEXT NOT NULL, `parentId` TEXT, `message` TEXT NOT NULL, `sender` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `conversationId` INTEGER NOT NULL, PRIMARY KEY(`messageId`))");
        // The master table holds the identity hash that later opens compare, so it is created
        // together with the entity tables.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // The hash written here must equal the first hash passed to RoomOpenHelper below. If they
        // differ, the next open finds a mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2a17f7c422d117f816751a8a02a5470e')");
      }

      // Used when the database is rebuilt instead of migrated. Every table listed in
      // createAllTables is dropped, and the registered callbacks are told afterwards.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `categories`");
        db.execSQL("DROP TABLE IF EXISTS `chat_history`");
        db.execSQL("DROP TABLE IF EXISTS `templates`");
        db.execSQL("DROP TABLE IF EXISTS `category_chat_history`");
        db.execSQL("DROP TABLE IF EXISTS `fields`");
        db.execSQL("DROP TABLE IF EXISTS `templates_fields`");
        db.execSQL("DROP TABLE IF EXISTS `templates_categories`");
        db.execSQL("DROP TABLE IF EXISTS `template_chat_history`");
        db.execSQL("DROP TABLE IF EXISTS `ConversationEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ConversationMessageEntity`");
        // The callback list is read into a local once. It is null when no callbacks were
        // registered, hence the check.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs once, right after the tables are first created on a new file, and lets registered
      // callbacks seed or inspect it.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is assigned before the invalidation tracker is set up and before callbacks
        // run, so both can already use the open database through this object.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops any FTS sync triggers before a migration. None of the tables here is an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs restoring after a migration because no triggers or FTS tables are defined.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // For each table, builds the expected TableInfo, reads the live one with TableInfo.read and
      // compares them. The first mismatch returns false together with an Expected/Found
      // description, and RoomOpenHelper treats that as a failed open. The tables are checked in
      // the same order as createAllTables.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(6);
        // The Column arguments are name, SQL type, notNull, position in the primary key (0 if not
        // part of it), default value, and source. For categoryId that gives INTEGER, not null,
        // first key column, no default.
        _columnsCategories.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("categoryTitle", new TableInfo.Column("categoryTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("categoryDescription", new TableInfo.Column("categoryDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("categoryIcon", new TableInfo.Column("categoryIcon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("categoryFavorite", new TableInfo.Column("categoryFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("isVisibleToUser", new TableInfo.Column("isVisibleToUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        // The schema is read from the actual database file, so the comparison catches changes made
        // outside this class.
        final TableInfo _existingCategories = TableInfo.read(db, "categories");
        // TableInfo equality covers columns, foreign keys and indices. A renamed column, a changed
        // type or a change in nullability makes it fail.
        if (!_infoCategories.equals(_existingCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "categories(ai.velnovio.android.data.sources.local.entities.categories.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        final HashMap<String, TableInfo.Column> _columnsChatHistory = new HashMap<String, TableInfo.Column>(4);
        _columnsChatHistory.put("historyId", new TableInfo.Column("historyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatHistory.put("responseText", new TableInfo.Column("responseText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatHistory.put("promptText", new TableInfo.Column("promptText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatHistory.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatHistory = new TableInfo("chat_history", _columnsChatHistory, _foreignKeysChatHistory, _indicesChatHistory);
        final TableInfo _existingChatHistory = TableInfo.read(db, "chat_history");
        if (!_infoChatHistory.equals(_existingChatHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_history(ai.velnovio.android.data.sources.local.entities.history.ChatHistoryEntity).\n"
                  + " Expected:\n" + _infoChatHistory + "\n"
                  + " Found:\n" + _existingChatHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsTemplates = new HashMap<String, TableInfo.Column>(7);
        _columnsTemplates.put("templateId", new TableInfo.Column("templateId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplates.put("templateDescription", new TableInfo.Column("templateDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplates.put("templateIcon", new TableInfo.Column("templateIcon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplates.put("templateName", new TableInfo.Column("templateName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplates.put("templatePromptText", new TableInfo.Column("templatePromptText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplates.put("templateIsPro", new TableInfo.Column("templateIsPro", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplates.put("templateFavorite", new TableInfo.Column("templateFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemplates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemplates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemplates = new TableInfo("templates", _columnsTemplates, _foreignKeysTemplates, _indicesTemplates);
        final TableInfo _existingTemplates = TableInfo.read(db, "templates");
        if (!_infoTemplates.equals(_existingTemplates)) {
          return new RoomOpenHelper.ValidationResult(false, "templates(ai.velnovio.android.data.sources.local.entities.templates.TemplateEntity).\n"
                  + " Expected:\n" + _infoTemplates + "\n"
                  + " Found:\n" + _existingTemplates);
        }
        final HashMap<String, TableInfo.Column> _columnsCategoryChatHistory = new HashMap<String, TableInfo.Column>(2);
        _columnsCategoryChatHistory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The key positions 1 and 2 follow the order in PRIMARY KEY(`categoryId`, `historyId`).
        // Swapping them in either place would fail validation.
        _columnsCategoryChatHistory.put("historyId", new TableInfo.Column("historyId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryChatHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryChatHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryChatHistory = new TableInfo("category_chat_history", _columnsCategoryChatHistory, _foreignKeysCategoryChatHistory, _indicesCategoryChatHistory);
        final TableInfo _existingCategoryChatHistory = TableInfo.read(db, "category_chat_history");
        if (!_infoCategoryChatHistory.equals(_existingCategoryChatHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "category_chat_history(ai.velnovio.android.data.sources.local.entities.categories.CategoriesChatHistoryCrossRefEntity).\n"
                  + " Expected:\n" + _infoCategoryChatHistory + "\n"
                  + " Found:\n" + _existingCategoryChatHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsFields = new HashMap<String, TableInfo.Column>(5);
        _columnsFields.put("fieldId", new TableInfo.Column("fieldId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFields.put("characterLimit", new TableInfo.Column("characterLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // idx is a bare column name, so a matching change is needed here, in createAllTables, and
        // in any query that names it.
        _columnsFields.put("idx", new TableInfo.Column("idx", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFields.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFields.put("placeholderText", new TableInfo.Column("placeholderText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFields = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFields = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFields = new TableInfo("fields", _columnsFields, _foreignKeysFields, _indicesFields);
        final TableInfo _existingFields = TableInfo.read(db, "fields");
        if (!_infoFields.equals(_existingFields)) {
          return new RoomOpenHelper.ValidationResult(false, "fields(ai.velnovio.android.data.sources.local.entities.fields.FieldsEntity).\n"
                  + " Expected:\n" + _infoFields + "\n"
                  + " Found:\n" + _existingFields);
        }
        final HashMap<String, TableInfo.Column> _columnsTemplatesFields = new HashMap<String, TableInfo.Column>(2);
        _columnsTemplatesFields.put("templateId", new TableInfo.Column("templateId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The key positions follow the PRIMARY KEY(`templateId`, `fieldId`) clause in
        // createAllTables.
        _columnsTemplatesFields.put("fieldId", new TableInfo.Column("fieldId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemplatesFields = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemplatesFields = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemplatesFields = new TableInfo("templates_fields", _columnsTemplatesFields, _foreignKeysTemplatesFields, _indicesTemplatesFields);
        final TableInfo _existingTemplatesFields = TableInfo.read(db, "templates_fields");
        if (!_infoTemplatesFields.equals(_existingTemplatesFields)) {
          return new RoomOpenHelper.ValidationResult(false, "templates_fields(ai.velnovio.android.data.sources.local.entities.templates.TemplatesFieldsCrossRefEntity).\n"
                  + " Expected:\n" + _infoTemplatesFields + "\n"
                  + " Found:\n" + _existingTemplatesFields);
        }
        final HashMap<String, TableInfo.Column> _columnsTemplatesCategories = new HashMap<String, TableInfo.Column>(2);
        _columnsTemplatesCategories.put("templateId", new TableInfo.Column("templateId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Expected key order is templateId first, then categoryId, as in the CREATE statement.
        _columnsTemplatesCategories.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemplatesCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemplatesCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemplatesCategories = new TableInfo("templates_categories", _columnsTemplatesCategories, _foreignKeysTemplatesCategories, _indicesTemplatesCategories);
        final TableInfo _existingTemplatesCategories = TableInfo.read(db, "templates_categories");
        if (!_infoTemplatesCategories.equals(_existingTemplatesCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "templates_categories(ai.velnovio.android.data.sources.local.entities.templates.TemplatesCategoriesCrossRefEntity).\n"
                  + " Expected:\n" + _infoTemplatesCategories + "\n"
                  + " Found:\n" + _existingTemplatesCategories);
        }
        final HashMap<String, TableInfo.Column> _columnsTemplateChatHistory = new HashMap<String, TableInfo.Column>(2);
        _columnsTemplateChatHistory.put("templateId", new TableInfo.Column("templateId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Expected key order is templateId then historyId, as in the CREATE statement.
        _columnsTemplateChatHistory.put("historyId", new TableInfo.Column("historyId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemplateChatHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemplateChatHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemplateChatHistory = new TableInfo("template_chat_history", _columnsTemplateChatHistory, _foreignKeysTemplateChatHistory, _indicesTemplateChatHistory);
        final TableInfo _existingTemplateChatHistory = TableInfo.read(db, "template_chat_history");
        if (!_infoTemplateChatHistory.equals(_existingTemplateChatHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "template_chat_history(ai.velnovio.android.data.sources.local.entities.templates.TemplatesChatHistoryCrossRefEntity).\n"
                  + " Expected:\n" + _infoTemplateChatHistory + "\n"
                  + " Found:\n" + _existingTemplateChatHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsConversationEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsConversationEntity.put("conversationId", new TableInfo.Column("conversationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("firstMessageText", new TableInfo.Column("firstMessageText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("firstMessageId", new TableInfo.Column("firstMessageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false here to match the nullable lastMessageId column. Making it required
        // means changing this line, the CREATE statement and the schema version together.
        _columnsConversationEntity.put("lastMessageId", new TableInfo.Column("lastMessageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversationEntity = new TableInfo("ConversationEntity", _columnsConversationEntity, _foreignKeysConversationEntity, _indicesConversationEntity);
        final TableInfo _existingConversationEntity = TableInfo.read(db, "ConversationEntity");
        if (!_infoConversationEntity.equals(_existingConversationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ConversationEntity(ai.velnovio.android.data.sources.local.entities.conversations.ConversationEntity).\n"
                  + " Expected:\n" + _infoConversationEntity + "\n"
                  + " Found:\n" + _existingConversationEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsConversationMessageEntity = new HashMap<String, TableInfo.Column>(6);
        // A TEXT primary key at position 1. Validation would reject an INTEGER column of the same
        // name.
        _columnsConversationMessageEntity.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // parentId is nullable, matching the CREATE statement, so a message may have no parent.
        _columnsConversationMessageEntity.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationMessageEntity.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationMessageEntity.put("sender", new TableInfo.Column("sender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationMessageEntity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // conversationId is expected with key position 0, because it is an ordinary column and not
        // part of the key.
        _columnsConversationMessageEntity.put("conversationId", new TableInfo.Column("conversationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversationMessageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversationMessageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversationMessageEntity = new TableInfo("ConversationMessageEntity", _columnsConversationMessageEntity, _foreignKeysConversationMessageEntity, _indicesConversationMessageEntity);
        final TableInfo _existingConversationMessageEntity = TableInfo.read(db, "ConversationMessageEntity");
        if (!_infoConversationMessageEntity.equals(_existingConversationMessageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ConversationMessageEntity(ai.velnovio.android.data.sources.local.entities.conversations.ConversationMessageEntity).\n"
                  + " Expected:\n" + _infoConversationMessageEntity + "\n"
                  + " Found:\n" + _existingConversationMessageEntity);
        }
        // Reached only when all ten tables match, so the open proceeds.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2a17f7c422d117f816751a8a02a5470e", "a630afc0ea65b2ce3422fe341e9682ac");
    // The helper is named from the Room configuration and opened through the factory that
    // configuration supplies, so the caller decides both the file name and the SQLite
    // implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker watches every table by name. A table left out of this list never notifies
  // observers of its changes. The empty maps mean there are no FTS shadow tables and no views.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "categories","chat_history","templates","category_chat_history","fields","templates_fields","templates_categories","template_chat_history","ConversationEntity","ConversationMessageEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All ten deletes run in one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      // With no foreign keys between the tables, the order of the deletes does not matter.
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `chat_history`");
      _db.execSQL("DELETE FROM `templates`");
      _db.execSQL("DELETE FROM `category_chat_history`");
      _db.execSQL("DELETE FROM `fields`");
      _db.execSQL("DELETE FROM `templates_fields`");
      _db.execSQL("DELETE FROM `templates_categories`");
      _db.execSQL("DELETE FROM `template_chat_history`");
      _db.execSQL("DELETE FROM `ConversationEntity`");
      _db.execSQL("DELETE FROM `ConversationMessageEntity`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when a delete throws. The clean-up after it runs in either case
      // as well.
      super.endTransaction();
      // A full WAL checkpoint moves the logged changes into the main file before VACUUM reclaims
      // space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If the caller is inside an outer transaction, endTransaction only closes this nested one.
      // VACUUM cannot run inside a transaction, so it is skipped in that case.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converters its implementation needs, so Room can check at
  // build time of the database that they were all supplied.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CategoriesDao.class, CategoriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatHistoryDao.class, ChatHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationMessagesDao.class, ConversationMessagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationDao.class, ConversationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FieldsDao.class, FieldsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TemplatesDao.class, TemplatesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty because no automatic migration needs a spec class.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are defined. Moving between schema versions relies on migrations
    // supplied elsewhere, or on rebuilding the database.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked creation. The unlocked read serves the common case, and the locked re-check
  // makes two racing callers get the same instance. All six getters lock on this same database
  // object.
  @Override
  public CategoriesDao categoriesDao() {
    if (_categoriesDao != null) {
      return _categoriesDao;
    } else {
      synchronized(this) {
        if(_categoriesDao == null) {
          _categoriesDao = new CategoriesDao_Impl(this);
        }
        // The return sits inside the lock, so a caller that lost the race returns the DAO the
        // winner created.
        return _categoriesDao;
      }
    }
  }

  @Override
  public ChatHistoryDao chatHistoryDao() {
    // Same lazy pattern as categoriesDao(), one ChatHistoryDao_Impl per database.
    if (_chatHistoryDao != null) {
      return _chatHistoryDao;
    } else {
      synchronized(this) {
        if(_chatHistoryDao == null) {
          _chatHistoryDao = new ChatHistoryDao_Impl(this);
        }
        return _chatHistoryDao;
      }
    }
  }

  @Override
  public ConversationMessagesDao conversationMessagesDao() {
    // Same lazy pattern, one ConversationMessagesDao_Impl per database.
    if (_conversationMessagesDao != null) {
      return _conversationMessagesDao;
    } else {
      synchronized(this) {
        if(_conversationMessagesDao == null) {
          _conversationMessagesDao = new ConversationMessagesDao_Impl(this);
        }
        return _conversationMessagesDao;
      }
    }
  }

  @Override
  public ConversationDao conversationsDao() {
    // This fills the _conversationDao field, following the same lazy pattern.
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        if(_conversationDao == null) {
          _conversationDao = new ConversationDao_Impl(this);
        }
        return _conversationDao;
      }
    }
  }

  @Override
  public FieldsDao fieldsDao() {
    // Same lazy pattern, one FieldsDao_Impl per database.
    if (_fieldsDao != null) {
      return _fieldsDao;
    } else {
      synchronized(this) {
        if(_fieldsDao == null) {
          _fieldsDao = new FieldsDao_Impl(this);
        }
        return _fieldsDao;
      }
    }
  }

  @Override
  public TemplatesDao templatesDao() {
    // Same lazy pattern. The instance is created on first use, not when the database is built.
    if (_templatesDao != null) {
      return _templatesDao;
    } else {
      synchronized(this) {
        if(_templatesDao == null) {
          _templatesDao = new TemplatesDao_Impl(this);
        }
        return _templatesDao;
      }
    }
  }
}
