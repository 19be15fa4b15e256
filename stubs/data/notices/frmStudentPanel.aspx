<!DOCTYPE html>
<html><head><title>Student Panel (sample)</title></head>
<body>
<ul class="menu"><li><a href="frmStudentPanel.aspx">Home</a></li></ul>
<ul class="notices">
<li><span class="day">05</span><span class="month">Mar</span><span class="year">2024</span>
<span class="title">Sample notice: exam schedule</span><a href="sample-schedule.pdf">Click here to Download</a></li>
<li><span class="day">12</span><span class="month">Feb</span><span class="year">2024</span>
<span class="title">Sample notice: revaluation form</span><a href="sample-revaluation.html">Open</a></li>
</ul>
</body></html>
