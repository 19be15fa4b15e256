<!DOCTYPE html>
<html><head><title>Noticeboard (sample)</title></head>
<body>
<table>
<tr><th>S.No</th><th>Notice</th><th>Date</th></tr>
<tr><td align="center">1</td><td><a href="Notices/sample-datesheet.pdf">Sample notice: datesheet</a></td><td align="center">20/03/2024</td></tr>
<tr><td align="center">2</td><td><a href="Notices/sample-holidays.pdf">Sample notice: holidays</a></td><td align="center">01/01/2024</td></tr>
</table>
</body></html>
