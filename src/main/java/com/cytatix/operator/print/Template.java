package com.cytatix.operator.print;

/**
 * Constants of the print templates: template types (what a template prints), paper sizes and the
 * per-field alignment and code kinds. The int values are the ones stored in PrintTemplate and sent
 * to the backend (PrintTemplate.type, mediaSize, field align and codeType).
 */
public final class Template {

    private Template() {
    }

    /**
     * Template types. Plain types: 0 sale order, 3 stock order, 4 transfer order, 5 delivery
     * order, 6 pick order, 9/10/11 finance statements, 13 Xinye cloud-print sale order, 20 work
     * order sticker, 21 material order, 24 repair order. The order-table types 16, 22 and 23 are
     * the table layouts of the sale, stock and transfer orders.
     */
    public static final class Type {
        public static final int SALE_ORDER = 0;
        public static final int STOCK_ORDER = 3;
        public static final int TRANSFER_ORDER = 4;
        public static final int XINYE_CLOUD = 13;
        public static final int SALE_ORDER_TABLE = 16;
        public static final int WORK_ORDER = 20;
        public static final int STOCK_ORDER_TABLE = 22;
        public static final int TRANSFER_ORDER_TABLE = 23;

        private Type() {
        }

        /**
         * True for the order-table types (16, 22, 23).
         */
        public static boolean isTableType(int type) {
            return type == SALE_ORDER_TABLE || type == STOCK_ORDER_TABLE || type == TRANSFER_ORDER_TABLE;
        }

        /**
         * True for templates laid out as a table (the order-table types): their columns can be
         * merged by spec and reordered by dragging.
         */
        public static boolean isTableTemplate(int type) {
            return isTableType(type);
        }

        /**
         * The order type a template type prints: the table types map to their order type (16 to 0,
         * 22 to 3, 23 to 4); every other type is its own base type.
         */
        public static int getBaseType(int type) {
            switch (type) {
                case SALE_ORDER_TABLE:
                    return SALE_ORDER;
                case STOCK_ORDER_TABLE:
                    return STOCK_ORDER;
                case TRANSFER_ORDER_TABLE:
                    return TRANSFER_ORDER;
                default:
                    return type;
            }
        }

        /**
         * Types whose fields keep the order of the saved template and get no automatic widths: the
         * table types, the Xinye cloud template and the work-order sticker.
         */
        public static boolean isSpecialType(int type) {
            return isTableType(type) || type == XINYE_CLOUD || type == WORK_ORDER;
        }

        /**
         * Types whose body columns can be reordered (the table types).
         */
        public static boolean isColumnSortable(int type) {
            return isTableType(type);
        }

        /**
         * Types whose header and footer rows are free to arrange (drag to reorder, all rows kept).
         */
        public static boolean isCustom(int type) {
            return isTableType(type);
        }

        /**
         * Types that need no column widths: the table types and the Xinye cloud template.
         */
        public static boolean ignoresColumnWidth(int type) {
            return isTableType(type) || type == XINYE_CLOUD;
        }

        /**
         * Types that are stored for every paper size (no size-specific copy): the table types and
         * the Xinye cloud template.
         */
        public static boolean ignoresMediaSize(int type) {
            return isTableType(type) || type == XINYE_CLOUD;
        }

        /**
         * Types saved with all their fields and shown without a size subtitle or preview: the
         * table types and the Xinye cloud template.
         */
        public static boolean isAutoSaveType(int type) {
            return isTableType(type) || type == XINYE_CLOUD;
        }
    }

    /**
     * Paper sizes; getValue is the size code stored in PrintTemplate.mediaSize.
     */
    public enum MediaSize {
        W58MM(0),
        W80MM(1),
        W120MM(2),
        W150MM(3),
        WA4MM(4),
        W241MM(5),
        WA5MM(6),
        W40_30MM(7),
        W40_80MM(8);

        private final int value;

        MediaSize(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * The size with this code, or null for an unknown code.
         */
        public static MediaSize fromValue(int value) {
            for (MediaSize size : values()) {
                if (size.value == value) {
                    return size;
                }
            }
            return null;
        }
    }

    /**
     * Settings of one template field.
     */
    public static final class Field {
        private Field() {
        }

        /**
         * Text alignment; getValue is the code stored in the field's align (0 left, 1 right,
         * 2 centre).
         */
        public enum Align {
            LEFT(0),
            RIGHT(1),
            CENTER(2);

            private final int value;

            Align(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }

        /**
         * What a code field prints; getValue is the code stored in the field's codeType.
         */
        public enum CodeType {
            /** Cloud store QR code. */
            YUN_DIAN_QRCODE(0),
            /** Cloud store mini-program code. */
            YUN_DIAN_CHRYSANTHEMUM_CODE(1),
            /** QR code of the electronic bill. */
            ELECTRONIC_QRCODE(2),
            /** Document check code. */
            DOCUMENT_CHECK_CODE(3),
            /** A code scanned or typed by the user. */
            CUSTOM(4);

            private final int value;

            CodeType(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }
    }
}
