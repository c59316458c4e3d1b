// The receipt script of the local print's receipt pages (template_w58mm_v2.html,
// template_w80mm_v2.html, template_w120mm_v2.html, template_w150mm_v2.html,
// template_w241mm_v2.html: the paper sizes PrintManager.getTemplateHtmlName names), which set
// WIDTH (characters a line) and DOTS (the page's width) before including it. The service calls
// render(data) with the print JSON (order, products, dict, extra): in text mode the receipt goes
// back through wx.renderEnd as text with the text printer's markers (@title@, @center@, @page@);
// otherwise as a page that reports its size through wx.callback once laid out.

function money(v) {
    return Number(v || 0).toFixed(2);
}

function qty(v) {
    return String(Math.round(Number(v || 0) * 1000) / 1000);
}

function row(left, right) {
    return left + new Array(Math.max(WIDTH - left.length - right.length, 1) + 1).join(' ') + right;
}

function render(data) {
    try {
        var order = data.order || {};
        var dict = data.dict || {};
        var rule = new Array(WIDTH + 1).join('-');
        var lines = [];
        var title = order.corpName || order.storeName;
        if (title) lines.push('@center@@title@' + title + '@/title@@/center@');
        if (order.orderNum) lines.push(order.orderNum);
        if (order.customerName) lines.push(order.customerName);
        lines.push(rule);
        var count = 0;
        (data.products || []).forEach(function (p) {
            lines.push(p.product ? p.product.productName : '');
            ((p.saleProduct || {}).details || []).forEach(function (d) {
                count += Number(d.quantity || 0);
                var unit = d.unitName ? ' ' + d.unitName : '';
                lines.push(row('  ' + qty(d.quantity) + unit + ' x ' + money(d.price), money(d.quantity * d.price)));
            });
        });
        lines.push(rule);
        lines.push(row(dict.total_qty || '', qty(count)));
        lines.push(row(dict.total_amount || '', money(order.amount)));
        var text = lines.join('\n') + '\n@page@';
        if (!(data.extra && data.extra.is_text_mode)) {
            var html = text.replace(/&/g, '&amp;').replace(/</g, '&lt;');
            text = '<html><body style="margin:0;width:' + DOTS + 'px"><pre>' + html + '</pre><script>'
                + 'window.onload = function () { wx.callback(String(document.body.scrollWidth), '
                + 'String(document.body.scrollHeight), null); };</' + 'script></body></html>';
        }
        wx.renderEnd(text);
    } catch (e) {
        wx.onJsError(String(e));
    }
}

window.onload = function () {
    wx.loadEnd();
};
